// Stand-in (renamed library internal foundation's clickable press-event channel, named by StateMachineSuspendBlock case 2): only the members those lines use; the app never runs them.
package app.gesture

interface EventChannel
