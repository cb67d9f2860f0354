/*
 * A no-argument callback that asks the view model to move the element with the stored key to a
 * position derived from the layer info. Kind 0 targets the layer's count, kind 1 the next index,
 * and any other kind the previous index.
 */
package app.ui3;

import app.editor.LayerInfo;
import app.editor.ProjectEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0 {
    public final ProjectEditorViewModel viewModel;
    public final String key;
    public final LayerInfo layerInfo;
    public final int kind;

    public IndexedCallback(LayerInfo layerInfo, ProjectEditorViewModel viewModel, String key, int kind) {
        this.kind = kind;
        this.layerInfo = layerInfo;
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final Object invoke() {
      switch (this.kind) {
        case 0: {
            LayerInfo layerState = this.layerInfo;
            // With no layer info the callback does nothing and still returns Unit.
            if (layerState != null) {
              int count = layerState.count;
              this.viewModel.reorderElement(count, this.key);
            }
            return Unit.INSTANCE;
          }
        case 1: {
            LayerInfo layerState = this.layerInfo;
            if (layerState != null) {
              int index = layerState.index;
              // For index 3, kind 1 passes 4 and the default case passes 2; no bounds are checked
              // here, so index 0 in the default case passes -1.
              this.viewModel.reorderElement(index + 1, this.key);
            }
            return Unit.INSTANCE;
          }
        default: {
            LayerInfo layerState = this.layerInfo;
            if (layerState != null) {
              int index = layerState.index;
              this.viewModel.reorderElement(index - 1, this.key);
            }
            return Unit.INSTANCE;
          }
      }
    }
}
