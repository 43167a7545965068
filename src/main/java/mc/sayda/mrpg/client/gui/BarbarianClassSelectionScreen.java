/*
 * Client screen for BarbarianClassSelectionMenu. The constructor copies the menu's world,
 * coordinates and player into final fields and fixes the panel size, and guistate points at the
 * menu's own static map, so both classes share one map. Drawing places two textures around the
 * panel and a fixed "Barbarian" label. Setup passes true to f_91068_.m_90926_ and closing passes
 * false, so those two calls always come in pairs over the screen's life.
 */
package mc.sayda.mrpg.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.mrpg.world.inventory.BarbarianClassSelectionMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BarbarianClassSelectionScreen extends AbstractContainerScreen<BarbarianClassSelectionMenu> {
    private final static HashMap<String, Object> guistate = BarbarianClassSelectionMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;

    public BarbarianClassSelectionScreen(BarbarianClassSelectionMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // f_97726_ and f_97727_ are set to 176 by 160 here, and every texture and button offset
        // below is measured from f_97735_ and f_97736_.
        this.f_97726_ = 176;
        this.f_97727_ = 160;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // m_7333_ runs before the superclass pass and m_7025_ runs after it, so whatever m_7025_
        // draws is painted last.
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float par1, int par2, int par3) {
        RenderSystem.m_157429_(1F, 1F, 1F, 1F);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, new ResourceLocation("mrpg:textures/screens/classes_background_right.png"));
        // Both textures are 224 pixels square, drawn 32 above the panel top. The right one spans x
        // offsets 77 to 301 and the left one spans -120 to 104, so they overlap between 77 and 104
        // and reach well past the 176-wide panel on each side.
        this.m_93133_(ms, this.f_97735_ + 77, this.f_97736_ -32, 0, 0, 224, 224, 224, 224);
        RenderSystem.m_157456_(0, new ResourceLocation("mrpg:textures/screens/classes_background_left.png"));
        this.m_93133_(ms, this.f_97735_ - 120, this.f_97736_ -32, 0, 0, 224, 224, 224, 224);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 closes through the player's m_6915_ and returns true, so the superclass
        // never sees that key; every other key falls through to super.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {

        this.f_96547_.m_92883_(ms, "Barbarian", 5, 4, -11513776);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Reverts the f_91068_ setting that m_7856_ switched on, reached through
        // Minecraft.m_91087_() instead of f_96541_.
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.f_96541_.f_91068_.m_90926_(true);
        // Buttons sit at y offset 165 or 166, below the 160-high panel. ">>" spans 141 to 176,
        // ending on the right edge, "<<" starts at -1, and "Select" spans 63 to 116, close to the
        // panel's centre at 88.
        this.m_142416_(new Button(this.f_97735_ + 141, this.f_97736_ + 166, 35, 20, new TextComponent(">>"), e -> {
        }));
        this.m_142416_(new Button(this.f_97735_ + -1, this.f_97736_ + 166, 35, 20, new TextComponent("<<"), e -> {
        }));
        this.m_142416_(new Button(this.f_97735_ + 63, this.f_97736_ + 165, 53, 20, new TextComponent("Select"), e -> {
        }));
    }
}
