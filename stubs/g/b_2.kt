// Stand-in (renamed library API): activity ActivityResultContracts.CreateDocument under its R8 name; kind 0 makes a CSV file.
package g

import androidx.activity.result.contract.ActivityResultContracts

/** The document-creating contract; kind 0 is for "text/csv" documents. */
class b_2(@Suppress("UNUSED_PARAMETER") kind: Int) : ActivityResultContracts.CreateDocument("text/csv")
