/*
 * Collects one of two flows for an EpdSessionManager, chosen by kind. Kind 0 reacts to a Boolean
 * simulation flag by dispatching on the current work mode. Any other kind copies each emitted
 * CommandSessionBase into the manager's command session state. Each emit returns Unit without
 * suspending.
 */
package app.update;

import app.events.CommandSessionBase;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import qbsg.top.ble.BleManagerFacade;

public final class FlowSink implements FlowCollector {
    public final /* synthetic */ int kind;
    public final /* synthetic */ EpdSessionManager owner;

    public FlowSink(EpdSessionManager epdSessionManager, int n) {
        this.kind = n;
        this.owner = epdSessionManager;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            default: {
                CommandSessionBase commandSessionBase = (CommandSessionBase)object;
                this.owner.getCommandSession().setValue(commandSessionBase);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        boolean value = (Boolean)object;
        EpdSessionManager epdSessionManager = this.owner;
        // Repeats of the current simulated value are ignored.
        if (value == epdSessionManager.getSimulated()) {
            return Unit.INSTANCE;
        }
        // Ordinal 0 rebuilds the facade and restarts the watchers without storing the value, and
        // only when a facade already exists. Ordinal 1 stores the value directly when the provider
        // reports disabled, and otherwise starts scanning with it. Any other ordinal throws.
        int ordinal = ((WorkMode)epdSessionManager.getMode().getValue()).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                boolean enabled = (Boolean)epdSessionManager.getEnabledProvider().invoke();
                if (!enabled) {
                    epdSessionManager.setSimulated(value);
                    return Unit.INSTANCE;
                }
                epdSessionManager.startScanning(value);
                return Unit.INSTANCE;
            }
            throw new NoWhenBranchMatchedException();
        }
        BleManagerFacade stsSdkFacade = epdSessionManager.getFacade();
        if (stsSdkFacade != null) {
            epdSessionManager.ensureFacade(true);
            epdSessionManager.restartWatchers();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
