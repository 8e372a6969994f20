/*
 * Pairs two nullable ID strings, both empty by default; being a data class, it compares by value.
 */
package com.telmeno.pspsyhelper.api.bean

data class ScheduleBeanRequest(var PatientID: String? = "",var DoctorID: String? = "")
