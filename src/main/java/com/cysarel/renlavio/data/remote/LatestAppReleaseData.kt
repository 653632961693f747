/*
 * Holds latestAppRelease, typed as the AppReleaseWire nested in GraphQlDtos; null means that field
 * was absent or null.
 */
package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.AppReleaseWire
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.LatestAppReleaseData")
data class LatestAppReleaseData(val latestAppRelease: AppReleaseWire? = null)
