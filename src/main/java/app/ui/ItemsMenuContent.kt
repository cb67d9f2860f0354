package app.ui

import app.activation.ProvOption

class ItemsMenuContent(
    private val menuItems: e1.j1_2,
    private val selectedValue: e1.j1_2,
    private val onSelect: e1.j1_2,
    private val dismissMenu: e1.j1_2,
    private val menuType: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        receiver as w.v_2
        val composer = composerArg as e1.n0_2
        val changed = changedArg as Int
        // menuType 0 treats the elements of menuItems as BatchActivationProviderOption and any
        // other value treats them as ProvOption. The cast is unchecked, so a wrong element type
        // fails only during iteration.
        when (menuType) {
            0 -> {
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    for (option in menuItems.value as List<BatchActivationProviderOption>) {
                        val text = o1.l_2.d(1766386637, ContentLambda2(2, option), composer)
                        // A new handler is built when g or i returns true for selectedValue,
                        // option or onSelect, or on the first pass. dismissMenu is not checked, so
                        // a change to it alone keeps the stored handler.
                        val invalid = composer.g(selectedValue) or composer.i(option) or composer.g(onSelect)
                        var onClick = composer.O()
                        if (invalid || onClick == e1.n_2.a) {
                            onClick = MenuItemClick(option, selectedValue, onSelect, dismissMenu, 0)
                            composer.k0(onClick)
                        }
                        y0.l_2.b(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.U()
                }
            }
            else -> {
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    for (option in menuItems.value as List<ProvOption>) {
                        val text = o1.l_2.d(923302836, ContentLambda2(9, option), composer)
                        val invalid = composer.g(selectedValue) or composer.i(option) or composer.g(onSelect)
                        var onClick = composer.O()
                        if (invalid || onClick == e1.n_2.a) {
                            onClick = MenuItemClick(option, selectedValue, onSelect, dismissMenu, 2)
                            composer.k0(onClick)
                        }
                        y0.l_2.b(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.U()
                }
            }
        }
        return Unit
    }
}
