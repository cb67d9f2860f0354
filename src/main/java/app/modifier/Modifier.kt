package app.modifier

/** compose-ui's Modifier under the name app.activation.ProvisionScreenContent gives it ([real]). */
class Modifier(@JvmField val real: androidx.compose.ui.Modifier)
