// Stand-in (renamed library API): material3 ExposedDropdownMenuBoxScope under the readable rename material.DropdownBoxScope; a type alias.
@file:OptIn(ExperimentalMaterial3Api::class)

package material

import androidx.compose.material3.ExperimentalMaterial3Api

typealias DropdownBoxScope = androidx.compose.material3.ExposedDropdownMenuBoxScope
