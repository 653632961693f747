/*
 * Renders the operator picker of the dial screen as a composable lambda with two modes, set by
 * which constructor is used. Kind 1 draws the anchor text field inside an exposed dropdown box,
 * showing the selected operator's name, and a menu whose visibility follows expanded. The menu's
 * content is a new kind 0 instance built from the same state, view model and expanded holder. Kind
 * 0 emits one menu item per operator, each with a remembered ClickActionHandler built over the
 * view model, that operator and expanded.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dial

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dropdown.expandedLambda
import app.settings.ClickActionHandler
import inputs.ValueChange
import lambdas.ComposableLambdas
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import material.FieldComposables
import material.MenuComposables
import styles.FieldStyles
import toggles.ToggleAction

class OperatorDropdownContent : Function3<Any, Composer, Int, Unit> {
    val kind: Int
    val stateHolder: State<DialUiState>
    val expanded: MutableState<Boolean>
    /**
     * Holds the UssdViewModel that is handed to each ClickActionHandler.
     */
    val onOperatorSelected: UssdViewModel

    /**
     * Builds kind 1, the anchor field and menu.
     */
    constructor(stateHolder: State<DialUiState>, expanded: MutableState<Boolean>, onOperatorSelected: UssdViewModel) {
        kind = 1
        this.stateHolder = stateHolder
        this.expanded = expanded
        this.onOperatorSelected = onOperatorSelected
    }

    /**
     * Builds kind 0, the menu items; it differs from the kind 1 constructor only in the order of
     * the last two parameters.
     */
    constructor(stateHolder: State<DialUiState>, onOperatorSelected: UssdViewModel, expanded: MutableState<Boolean>) {
        kind = 0
        this.stateHolder = stateHolder
        this.onOperatorSelected = onOperatorSelected
        this.expanded = expanded
    }

    /**
     * scope is typed Any so one class can serve both as box content and as menu content; kind 0
     * ignores it.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Adds one item per operator in list order; with an empty list, the menu shows
                    // no items.
                    for (item in stateHolder.value.operators) {
                        val content = ComposableLambdas.remember(
                            -841666233,
                            operatorItemLambda(item, 0),
                            composer
                        )
                        composer.startReplaceGroup(-682476373)
                        // The handler is rebuilt when the view model instance or this operator
                        // changes.
                        val changeReset =
                            composer.changedInstance(onOperatorSelected) or composer.changed(
                                item
                            )
                        var itemValue = composer.rememberedValue()
                        if (changeReset || itemValue == Composer.Empty) {
                            // The handler also receives expanded, so a click can reach the menu's
                            // open state.
                            itemValue = ClickActionHandler(
                                onOperatorSelected,
                                item,
                                expanded,
                                5
                            )
                            composer.updateRememberedValue(itemValue)
                        }
                        composer.endReplaceGroup()
                        MenuComposables.menuItem(
                            content,
                            itemValue as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            6
                        )
                    }
                }
                return
            }

            else -> {
                // Only kind 1 reads scope, and it must be an ExposedDropdownMenuBoxScope or the cast throws.
                val boxScope = scope as ExposedDropdownMenuBoxScope
                // Add the box scope's change state to the flags when the caller left it open
                var dirty = changed
                if ((changed and 6) == 0) {
                    // When bit 8 is clear the scope is compared with changed, otherwise with
                    // changedInstance; a difference adds 4 to the flags, and no difference adds 2.
                    dirty = changed or (if (if ((changed and 8)
                            == 0
                        ) composer.changed(boxScope) else composer.changedInstance(boxScope)
                    ) 4 else 2)
                }

                // A scope that changed adds 4 and not 2, so the 0x13 mask no longer equals 18 and
                // the body runs even in a skipping pass.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Finds the operator whose operatorId equals the state's operatorId; the first
                    // match wins when ids repeat. With no selection or no match, the label falls
                    // back to the placeholder text.
                    val selectedOperator = stateHolder.value.operators
                        .firstOrNull { it.operatorId == stateHolder.value.operatorId }
                    var label = selectedOperator?.name
                    if (label == null) {
                        label = "Sélectionner"
                    }

                    // menuAnchor comes from the box scope and marks this field as the anchor the
                    // dropdown menu attaches to.
                    val modifier = androidx.compose.foundation.layout.c_2.c(
                        with(boxScope) { androidx.compose.ui.Modifier.menuAnchor() },
                        1.0f
                    )

                    val colorContent =
                        FieldStyles.colors(composer)

                    // The change callback is remembered once with no keys, because ValueChange(5)
                    // takes no value from this composition.
                    composer.startReplaceGroup(-1765878639)
                    var onValueChanged = composer.rememberedValue()
                    if (onValueChanged == Composer.Empty) {
                        onValueChanged = ValueChange(5)
                        composer.updateRememberedValue(onValueChanged)
                    }
                    composer.endReplaceGroup()

                    FieldComposables.textField(
                        label,
                        onValueChanged as (String) -> Unit,
                        modifier,
                        false,
                        true,
                        null,
                        DialComposables.operatorLabel,
                        null,
                        ComposableLambdas.remember(
                            881201647,
                            expandedLambda(expanded, 11),
                            composer
                        ),
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        colorContent,
                        composer,
                        806903856,
                        0,
                        4193704
                    )

                    // Reading expanded.value during composition makes a toggle recompose this body
                    // and show or hide the menu.
                    val isExpanded = expanded.value
                    composer.startReplaceGroup(-1765865493)
                    var itemValue = composer.rememberedValue()
                    if (itemValue == Composer.Empty) {
                        // The dismiss callback is remembered once with no keys; it holds the
                        // expanded MutableState object itself, so later values of expanded stay
                        // reachable through it.
                        itemValue = ToggleAction(expanded, 14)
                        composer.updateRememberedValue(itemValue)
                    }
                    composer.endReplaceGroup()

                    // The menu content is a kind 0 instance built with the constructor whose last
                    // two parameters are swapped, sharing this state, view model and expanded
                    // holder.
                    MenuComposables.menu(
                        isExpanded,
                        itemValue as () -> Unit,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        ComposableLambdas.remember(
                            227665693,
                            OperatorDropdownContent(stateHolder, onOperatorSelected, expanded),
                            composer
                        ),
                        composer,
                        48,
                        2044
                    )
                }
                return
            }
        }
    }
}
