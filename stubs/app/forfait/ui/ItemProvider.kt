// Stand-in (renamed library API): foundation's LazyLayoutItemProvider under the name StateSetter kind 13 uses; a type alias.
@file:OptIn(ExperimentalFoundationApi::class)

package app.forfait.ui

import androidx.compose.foundation.ExperimentalFoundationApi

typealias ItemProvider = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
