/*
 * Measures how many steps an actor can take in one of four directions by probing distances 1 to
 * len with points placed outside its current frame bounds. Each probe is checked against the map,
 * against other actors or against obstacles. The limit is the last distance before the first
 * failed probe.
 */
package com.sy.map;

import com.sy.android.GameScreen;
import com.sy.sprite.action.Actor;

import javax.microedition.b.p;
import javax.microedition.b.q;

public final class TileSearcher extends javax.microedition.b.j {
	private Actor source;

	  /**
	   * Actor found by the latest type 1 or 2 probe, or null when that probe found none.
	   */
	  public Actor current;

	  public TileSearcher(Actor source) {
	    this.source = source;
	  }

	  public final int spanLimit(int dir, int len) {
	    return Math.min(findLimit(dir, len, 0), findLimit(dir, len, 1));
	  }

	  private int findLimit(int dir, int len, int type) {
	    for (int i = 1; i < len + 1; i++) {
	      boolean ok = false;
	      switch (type) {
	      case 0:
	        ok = canStep(dir, i);

	        break;
	      case 1:
	    	p t= makeQuery(dir, i, 1);
	        current = ActorFinder.findActor(source,t);
	        // A player with blockedByActors set is stopped by any actor; other sources pass actors
	        // whose isPassableFor(source) is true.
	        ok = (current == null)
	        		|| (!(source == GameScreen.player && GameScreen.player.blockedByActors) && current.isPassableFor(source));
	        
	        break;
	      case 2:
	    	  t= makeQuery(dir, i, 2);
		        current = ActorFinder.findObstacle(source,t);
		      
	    	  ok = (current == null);
	    	  break;
	      default:
	    	  ok = true;
	    	  break;
	      }
	      if(!ok) {
	        // Example: with len 5, a failure at distance 3 returns 2. A len of 0 or less runs no
	        // probe and returns 0.
	        int x = i - 1;
	        return x >= 0 ? x : 0;
	      }
	    }
	    return len >= 0 ? len : 0;
	  }
	  public final int forwardLimit(int dir, int len) {
	    return findLimit(dir, len, 0);
	  }

	  public final int backwardLimit(int dir, int len) {
	    // Scans from len downward and returns one less than the first distance the map allows, so
	    // a passable distance 4 gives 3.
	    for (int i = len; i > 0; i--) {
	      if(canStep(dir, i)) {
	        int x = i - 1;
	        return x >= 0 ? x : 0;
	      }
	    }
	    return len >= 0 ? len : 0;
	  }

	  private boolean canStep(int type, int dist) {
	    p t = makeQuery(type, dist, 0);
	    return GameScreen.map.canMove(t, source);
	  }

	  private p makeQuery(int type, int dist, int mode)
	  {
	     q  bounds=source.getCurrentFrame().getBounds();
	    int side;
	    if (mode != 2) {
	      // Example: bounds.c 20 at dist 3 gives 10 + 3 + 1 = 14, while mode 2 uses dist alone.
	      side = bounds.c / 2 + dist + 1;
	    } else {
	      side = dist;
	    }
	    // offsets for the four directions, indexed by type
	    int[][] dirs = { { 0, -(dist + 1) }, { 0, dist + 1 }, { -side, 0 }, { side, 0 } };
	    return source.getPointAt(dirs[type][0], dirs[type][1]);
	  }
}
