/*
 * Builds display text for gem suits. The constructor looks up a suit in a shared table, which
 * loadSuitData must fill first, and updateCards copies that suit's row from column 2 on into the
 * inherited values array. buildCardList counts owned and total as a side effect, and buildReport
 * reads those counts right after calling it.
 */
package com.sy.gemshop;

/** 套装定义 */
public final class SuitInfo extends Card
{
  private static javax.microedition.a.c suitTable;
  public String suitName;
  public int suitId;
  int owned;
  int total;
  
  public SuitInfo() {}
  
  public SuitInfo(int suit)
  {
    suitId = suit;
    // The passed number is only a lookup key. suitId is replaced by the table's result, and that
    // value then selects the name and the card columns.
    suitId = suitTable.b(suitId, 0);
    suitName = suitTable.a(suitId, 1);
    updateCards();
  }
  
  public static void loadSuitData(javax.microedition.a.d data) {
    suitTable = data.g("/Suit.xls");
  }
  
  public static int getSuitCount() {
    return suitTable.a;
  }
  
  /**
   * Type 1 drops the leading newline. owned and total are counted anew on each call.
   */
  public final String buildCardList(int sId, int type) {
    String rosterList = "\n";
    if (type == 1) {
      rosterList = "";
    }
    owned = 0;
    total = 0;
    
    for (int i = 0; i < GemItem.getCount(); i++) {
      if (GemItem.getSuitId(i) == sId) {
        if (GemInventory.getOwnedCount(i) > 0) {
          // Owned and missing items get different leading tags, and missing ones also get the (无)
          // suffix. For example, a suit with three items, two of them owned, ends with owned 2 and
          // total 3.
          rosterList += "<9" + GemItem.getName(i) + ">    ";
          owned += 1;
        } else {
          rosterList += "<1" + GemItem.getName(i) + "(无)>    ";
        }
        total += 1;
      }
    }
    
    return rosterList;
  }
  
  public final String buildReport(String x)
  {
    String rosterList = buildCardList(suitId, 0);
    
    updateCards();
    
    String status = "<9**" + suitName + "**>";
    String etc = owned + "/" + total;
    
    // Only an incomplete set such as 2/3 is wrapped in a tag; 3/3 stays plain.
    if (owned < total) {
      etc = "<1" + owned + "/" + total + ">";
    }
    
    return status + etc + rosterList + "\n<4" + x + ":>\n" + getDescription();
  }
  
  public final void updateCards()
  {
    // Stops at whichever bound is smaller, values.length or the table's a(), so neither one is
    // overrun. Column i+2 goes to values[i].
    for (int i = 0; (i < values.length) && (i < suitTable.a()); i++) {
      values[i] = suitTable.d(suitId, i + 2);
    }
  }
  
  public final int[] findIndices()
  {
    int count = 0;
    for (int i = 0; i < GemItem.getCount(); i++) {
      if (GemItem.getSuitId(i) == suitId) count++;
    }
    int[] indexes = new int[count];
    
    int p = 0;
    // The second pass fills the array sized by the first. For example, item suit ids [1,2,1] with
    // suitId 1 give [0,2].
    for (int j = 0; j < GemItem.getCount(); j++) {
      if (GemItem.getSuitId(j) == suitId) {
        indexes[p] = j;
        p++;
      }
    }
    return indexes;
  }
}
