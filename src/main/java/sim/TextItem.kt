package sim

/** A SIM the dial screen offers: its slot (0 for "SIM 1"), label and carrier name. */
data class TextItem(val slot: Int, val label: String, val carrier: String?)
