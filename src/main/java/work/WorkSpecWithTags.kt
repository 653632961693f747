package work

import androidx.work.impl.model.WorkSpec
import java.util.UUID

/**
 * A class containing tag information about a {@link WorkSpec}.
 */
abstract class WorkSpecWithTags(
    val id: UUID,
    val workSpec: WorkSpec,
    val tags: Set<String>
)
