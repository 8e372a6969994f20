/*
 * Passes the header flag and header text straight to the adapter library's String SectionEntity.
 */
package com.telmeno.pspsyhelper.entity

import com.chad.library.adapter.base.entity.SectionEntity

class ConsultRecordPreviewSectionBean(isHeader: Boolean, header: String?) : SectionEntity<String>(isHeader, header)
