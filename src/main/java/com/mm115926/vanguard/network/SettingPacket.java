/*
 * A client request to toggle one crew setting on the mecha with the given entity id.
 */
package com.mm115926.vanguard.network;

import com.mm115926.vanguard.entity.MechaEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public record SettingPacket(int entityId, MechaEntity.Setting setting) {
    public void encode(FriendlyByteBuf buf) {
        // The id is written first and the enum second, matching the read order in decode.
        buf.m_130130_(entityId);
        buf.m_130068_(setting);
    }

    public static SettingPacket decode(FriendlyByteBuf buf) {
        return new SettingPacket(buf.m_130242_(), buf.m_130066_(MechaEntity.Setting.class));
    }

    /** The screen only asks; the server decides who may change the crew rules. */
    public void handle(ServerPlayer sender) {
        // Nothing happens if the id names no mecha in the sender's level or if the sender may not
        // pilot it.
        if (sender.m_9236_().m_6815_(entityId) instanceof MechaEntity mecha && mecha.mayPilot(sender)) mecha.toggleSetting(setting);
    }
}
