// Stand-in (renamed library API): an unidentified holder of flow-source modes under an R8 name.
package app.tasks

/** The modes a source is wrapped with; DEFAULT is the only one called. */
object FlowSources {
    const val DEFAULT = 0
}
