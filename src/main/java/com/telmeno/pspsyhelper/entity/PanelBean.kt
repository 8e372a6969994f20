/*
 * Pairs an integer image reference with a text label for one panel item.
 */
package com.telmeno.pspsyhelper.entity

class PanelBean(var panelImage: Int, var panelText: String)
