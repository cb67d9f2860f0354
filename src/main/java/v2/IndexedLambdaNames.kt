package v2

/** ContentDrawScope (v2.h0_2): app.ble.connection.IndexedLambda kind 21 draws the content (c()). */
typealias h0_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
