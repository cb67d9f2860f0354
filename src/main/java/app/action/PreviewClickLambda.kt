package app.action

/**
 * The click of the image preview card (app.ui.ComposeLambdaCase kind 2): tapping the card picks an
 * image by running [onPick]. [kind] is the merged-lambda selector its caller passes (1, the only
 * body this class has); ComposeLambdaCase remembers one instance per onPick.
 */
class PreviewClickLambda(val kind: Int, val onPick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPick()
    }
}
