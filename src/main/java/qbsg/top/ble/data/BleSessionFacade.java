package qbsg.top.ble.data;

import app.events.BleSessionState;
import app.events.CommandSessionBase;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 会话层核心能力协议.
 */
public interface BleSessionFacade {
    String getId();

    String getAddress();

    StateFlow<CommandSessionBase> getEpdManager();

    void setEpdManager(CommandSessionBase manager);

    SharedFlow<String> getLogEvents();

    /**
     * What the device answered: CommandSessionBase logs each CommandCompleted and queryScreenSize
     * waits for the one of "ee".
     */
    SharedFlow<BleSessionState> getStatus();

    /**
     * Coroutine-style call: it may return the suspension marker instead of the Boolean, which then
     * arrives through continuation.
     */
    Object sendCommand(String command, Continuation<? super Boolean> continuation);

    /**
     * Same contract as sendCommand, but carries raw bytes instead of a command string.
     */
    Object sendEpdBytes(byte[] data, Continuation<? super Boolean> continuation);
}
