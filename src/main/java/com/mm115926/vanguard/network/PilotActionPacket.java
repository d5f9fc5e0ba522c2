/*
 * A one-shot pilot command sent as a single enum value. The server acts only if the sender is
 * riding a mecha, then fires, toggles flight or asks to dismount.
 */
package com.mm115926.vanguard.network;

import com.mm115926.vanguard.entity.MechaEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record PilotActionPacket(Action action) {
    public enum Action { FIRE_PRIMARY, FIRE_SECONDARY, TOGGLE_FLIGHT, DISMOUNT }

    /**
     * Written as an enum, so decode must read the same Action class back.
     */
    public void encode(FriendlyByteBuf buf) { buf.m_130068_(action); }

    public static PilotActionPacket decode(FriendlyByteBuf buf) {
        return new PilotActionPacket(buf.m_130066_(Action.class));
    }

    public void handle(ServerPlayer sender) {
        // A sender not riding a mecha is ignored.
        if (!(sender.m_20202_() instanceof MechaEntity mecha)) return;
        switch (action) {
            case FIRE_PRIMARY, FIRE_SECONDARY -> {
                // mayFire covers the gunner, who fires only when the crew settings allow.
                String refusal = mecha.mayFire(sender) ? mecha.fire(action == Action.FIRE_PRIMARY, sender) : null;
                // A null refusal means the shot went ahead, or that firing was not allowed;
                // otherwise the refusal key is shown translated to the sender.
                if (refusal != null) sender.m_5661_(Component.m_237115_(refusal), true);
            }
            case TOGGLE_FLIGHT -> {
                // Only the controlling passenger may toggle flight, the same check the input
                // packet uses for steering.
                if (mecha.m_6688_() == sender) mecha.toggleFlight();
            }
            // Dismount is left to the mecha, with no rider check here.
            case DISMOUNT -> mecha.requestDismount(sender);
        }
    }
}
