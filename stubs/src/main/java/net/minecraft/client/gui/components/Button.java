// Host stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
	public final Component message;

	/**
	 * Position, size and the press handler are dropped, so this button never fires, unlike
	 * Minecraft's, which calls the handler when clicked.
	 */
	public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		this.message = message;
	}

	public interface OnPress {
		void m_93750_(Button button);
	}
}
