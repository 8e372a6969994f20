/*
 * Carries four non-null strings; any argument left out becomes an empty string.
 */
package com.telmeno.pspsyhelper.api.bean

data class DeleteRequest(var TableName: String = "",var ID: String = "",var IDName: String = "",var IsPhy: String = "")
