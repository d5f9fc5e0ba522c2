package com.mm115926.vanguard.network;

import com.mm115926.vanguard.entity.MechaEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

/** The pilot's held movement keys, sent whenever one changes. */
public record PilotInputPacket(boolean jump, boolean descend, boolean crouch, boolean sprint) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_((jump ? 1 : 0) | (descend ? 2 : 0) | (crouch ? 4 : 0) | (sprint ? 8 : 0));
    }

    public static PilotInputPacket decode(FriendlyByteBuf buf) {
        int bits = buf.m_130242_();
        return new PilotInputPacket((bits & 1) != 0, (bits & 2) != 0, (bits & 4) != 0, (bits & 8) != 0);
    }

    public void handle(ServerPlayer sender) {
        // Only the controlling passenger steers; a gunner's keys are ignored.
        if (sender.m_20202_() instanceof MechaEntity mecha && mecha.m_6688_() == sender) apply(mecha);
    }

    /** The pilot's own client moves the ridden mecha too, so it takes the same keys. */
    public void apply(MechaEntity mecha) {
        mecha.setJumpInput(jump);
        mecha.setDescendInput(descend);
        mecha.setCrouchInput(crouch);
        mecha.setSprintInput(sprint);
    }
}
