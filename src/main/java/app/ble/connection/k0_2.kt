package app.ble.connection
