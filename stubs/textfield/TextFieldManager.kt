// Stand-in (renamed library internal foundation's text-field input manager, named by StateMachineSuspendBlock case 0): only the members those lines use; the app never runs them.
package textfield

interface TextFieldManager
