// Stand-in (renamed library API: kotlinx.coroutines' FlowCollector, named by CoroutineBlock kind 8): hands on to the real one, with the members those lines use.
package n8

typealias h_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
