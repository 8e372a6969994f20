/*
 * Three nullable strings, all empty by default, so it can be built with no arguments.
 */
package com.telmeno.pspsyhelper.api.bean

data class DicTypeRequest(var DicTypCode: String? = "",var MedicalRecordID: String? = "", var VisitingTag: String?="")
