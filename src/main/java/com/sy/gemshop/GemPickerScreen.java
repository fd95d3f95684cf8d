/*
 * Shows a centred box for editing the gem slots of one item, with two modes kept in state. In mode
 * 0 the cursor moves over the item's slots, and the selected slot's gem gets a tooltip. Confirm
 * loads the gem list from GemInventory and switches to mode 1, where a scrolling list picks a gem.
 * In mode 1, paint records the gem under the cursor in selectedItem, and onKey reads it on
 * confirm. So a confirm equips a gem only if a paint has run since the list opened.
 */
package com.sy.gemshop;

import java.util.Vector;

import javax.microedition.b.j;
import javax.microedition.b.n;

import com.sy.android.GameScreen;
import com.sy.android.SelectionCursor;
import com.sy.game.NinePatchRenderer;

public final class GemPickerScreen extends NinePatchRenderer {
   private int originX;
   private int originY;
   private int boxWidth;
   private int boxHeight;
   /**
    * Index into gemPool.gemSlots, kept between 0 and length - 1 by the up and down keys.
    */
   private int cursorIndex;
   /**
    * First list entry shown; the entry under the cursor is scrollIndex + cursorRow.
    */
   private int scrollIndex;
   private int cursorRow;
   private byte state;
   private GemItem gemPool;
   private GemItem selectedItem;
   private Vector items;
   public int listTop;

   /** Edits the gem slots of the item in a box of 400 by 300. */
   public GemPickerScreen(GemItem item) {
      this.gemPool = item;
      this.boxWidth = 400;
      this.boxHeight = 300;
   }

   @Override
   public final int getLayer() {
      return 3;
   }

   @Override
   public final void onKey(int key) {
      // Each key switches on the current mode: 0 picks a slot and 1 picks a gem from the list.
      switch(this.state) {
      case 0:
         switch(key) {
         case 0:
         case 50:
            if(this.cursorIndex > 0) {
               --this.cursorIndex;
            }
            break;
         case 1:
         case 56:
            if(this.cursorIndex < this.gemPool.gemSlots.length - 1) {
               ++this.cursorIndex;
            }
            break;
         case 4:
         case 6:
         case 53:
            // The list is fetched again on each opening and scrolled to the top, but cursorRow
            // keeps its last value.
            this.items = GemInventory.getItems();
            this.scrollIndex = 0;
            // Cleared so a confirm before the next paint equips nothing.
            this.selectedItem = null;
            this.state = (byte)1;
            break;
         case 7:
            GameScreen.worldState.closeInventory();
         default:
         }
         break;
      case 1:
         switch(key) {
         case 0:
         case 50:
            if(this.scrollIndex > 0) {
               --this.scrollIndex;
            } else if(this.cursorRow > 0) {
               --this.cursorRow;
            }
            break;
         case 1:
         case 56:
            if(this.items != null && this.scrollIndex + this.cursorRow < this.items.size() - 1) {
               // The cursor moves down through rows 0 to 3, then the list scrolls. With 6 items it
               // stops at row 3 with scrollIndex 2, on entry 5, because 2 + 3 is not below 5.
               if(this.cursorRow < 3) {
                  ++this.cursorRow;
               } else if(this.scrollIndex < this.items.size() - 4) {
                  ++this.scrollIndex;
               }
            }
            break;
         case 4:
         case 6:
         case 53:
            if(this.selectedItem != null) {
               // Puts the chosen gem into the current slot first, then passes the same gem to
               // worldState.useGem.
               this.gemPool.equipGem(this.cursorIndex, this.selectedItem);
               GameScreen.worldState.useGem(this.selectedItem);
            }

            this.state = (byte)0;
            break;
         case 7:
            this.state = (byte)0;
         default:
         }
      default:
      }
   }

   @Override
   public final void paint(n g) {
      // Centres the 400 by 300 box by halving the leftover bs and bt space, then stores the corner
      // for the layout below.
      this.originX = (bs - this.boxWidth) / 2;
      this.originY = (bt - this.boxHeight) / 2;
      drawNinePatch(g, (bs - this.boxWidth) / 2, (bt - this.boxHeight) / 2, this.boxWidth, this.boxHeight, 1);
      // Draws the confirm label on the box's bottom-left corner and the back label on its
      // bottom-right corner.
      GameScreen.stageInfo.drawLabel(g, this.originX - GameScreen.stageInfo.width / 2 + 2, this.originY + this.boxHeight - GameScreen.stageInfo.height / 2 - 4, GameScreen.confirmLabel);
      GameScreen.stageInfo.drawLabel(g, this.originX + this.boxWidth - GameScreen.stageInfo.width / 2 - 2, this.originY + this.boxHeight - GameScreen.stageInfo.height / 2 - 4, GameScreen.backLabel);
      int listLeft = this.originX + 5;
      this.listTop = this.originY + 5 + bv;
      switch(this.state) {
      case 0:
         g.a(this.gemPool.getName(), bs >> 1, this.originY + 5, 16362016, 0, 17);
         g.a(this.gemPool.getName(), bs >> 1, this.originY + 5, 17);

         for(int i = 0; i < this.gemPool.gemSlots.length; ++i) {
            g.a(16777215);
            g.a(cornerImages[4], listLeft, this.listTop + (cornerImages[4].e() + 2) * i);
            GemItem gem = null;
            // A slot value above 0 counts as filled, and a GemItem is built from that value for
            // its icon and text.
            if(this.gemPool.gemSlots[i] > 0) {
               gem = new GemItem(this.gemPool.gemSlots[i]);
               g.a(gem.icon, listLeft + 3, this.listTop + (cornerImages[4].e() + 2) * i + 3);
               g.a(gem.getInfoText(), listLeft + 2 + cornerImages[4].d(), this.listTop + (cornerImages[4].e() + 2) * i + 2, 0);
            }

            if(this.cursorIndex == i) {
               SelectionCursor.draw(g, listLeft + cornerImages[4].d() / 2, this.listTop + (cornerImages[4].e() + 2) * i);
               if(gem != null) {
                  // tooltip for the selected slot, shown above it or below it when there is no room
                  int px = listLeft + cornerImages[4].d() / 2;
                  int py = this.listTop + (cornerImages[4].e() + 2) * i;
                  String itemName = gem.getName();
                  g.e(0, 0, bs, bt);
                  int tooltipWidth = 0;
                  String[] lines = j.a(itemName, 176, '\n');
                  // The tooltip uses 20 pixels per line plus 4, so two lines give a height of 44.
                  int h = lines.length * 20 + 4;

                  for(int line = 0; line < lines.length; ++line) {
                     int lineWidth = bu.a(lines[line]) + bw;
                     if(tooltipWidth < lineWidth) {
                        tooltipWidth = lineWidth;
                     }
                  }

                  int tooltipX;
                  // Keeps the tooltip inside 0..bs. For example, width 100 at px 30 would start at
                  // -20, so it starts at 0.
                  if(px - (tooltipWidth >> 1) < 0) {
                     tooltipX = 0;
                  } else if((tooltipWidth >> 1) + px > bs) {
                     tooltipX = bs - tooltipWidth;
                  } else {
                     tooltipX = px - (tooltipWidth >> 1);
                  }

                  int dy = py - (h + backgroundImage.e());
                  byte dir = 0;
                  // The tooltip goes above the slot unless it would start above 0. In that case it
                  // goes below, and dir selects the flipped pointer drawing.
                  if(dy < 0) {
                     dy = py + backgroundImage.e() - 3;
                     dir = 1;
                  }

                  this.drawNinePatch(g, tooltipX, dy, tooltipWidth, h, 0);
                  if(dir == 0) {
                     g.a(backgroundImage, 0, 0, backgroundImage.d(), backgroundImage.e(), 3, px - (backgroundImage.d() >> 1), py - backgroundImage.e() - 2);
                  } else {
                     g.a(backgroundImage, 0, 0, backgroundImage.d(), backgroundImage.e(), 0, px - (backgroundImage.d() >> 1), py + 2);
                  }

                  g.a(0);
                  if(lines != null) {
                     for(int r = 0; r < lines.length; ++r) {
                        g.a(lines[r], bw / 2 + tooltipX, dy + 3 + r * 20, 0);
                     }
                  }
               }
            }
         }
         break;
      case 1:
         if(this.items != null) {
            // Five rows are drawn, but the cursor only reaches rows 0 to 3.
            for(int i = 0; i < 5; ++i) {
               int itemCount = this.items.size();
               g.a(16777215);
               if(this.scrollIndex + i < itemCount) {
                  GemItem item = (GemItem)this.items.elementAt(this.scrollIndex + i);
                  g.a(item.icon, listLeft, this.listTop + (bv + 3) * i + 4);
                  g.a(item.getListText(this.gemPool.getMaxIndex() - 1), listLeft + cornerImages[4].d() - 5, this.listTop + (bv + 3) * i, 0);
                  if(this.cursorRow == i) {
                     // This is where selectedItem is set for onKey's confirm, taken from whichever
                     // row matches cursorRow.
                     this.selectedItem = item;
                     SelectionCursor.draw(g, listLeft + (item.icon.d() >> 1), this.listTop + (bv + 3) * i + 3);
                  }
               }
            }

            // The scroll bar appears only when there are more entries than the five rows.
            if(this.items.size() > 5) {
               GemItem.setPageSize(5);
               GemItem.drawScrollBar(g, bs >> 1, bt >> 1);
            }
         } else {
            // With no list, selectedItem is cleared so a confirm just goes back to mode 0.
            this.selectedItem = null;
            g.a(0);
            g.a("没有宝石了", bs >> 1, bt >> 1, 17);
         }

         // The name of the gem under the cursor takes the title spot at the top of the box.
         if(this.selectedItem != null) {
            g.a(this.selectedItem.getName(), bs >> 1, this.originY + 5, 17);
         }
      }

   }
}
