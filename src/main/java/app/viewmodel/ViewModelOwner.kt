package app.viewmodel

/**
 * The argument of a view model initializer (LambdaSwitch case 6 builds FirmwareViewModel from
 * it, unread): lifecycle-viewmodel's CreationExtras.
 */
typealias ViewModelOwner = androidx.lifecycle.viewmodel.CreationExtras
