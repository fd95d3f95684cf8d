/*
 * Unit built from a script reader's tokens and fields. The fields set sprite, target, position,
 * offset, mirroring, strength, flags, repeat count and hit delay. paintSelf then moves it by its
 * offset each frame, draws it when on screen and calls seekTargets.
 */
package com.sy.unit;

import com.sy.role.Player;
import com.sy.sprite.action.Actor;

import javax.microedition.b.a.a.f;
import javax.microedition.b.a.a.g;
import javax.microedition.b.l;
import javax.microedition.b.n;
import javax.microedition.b.p;

public final class Trigger extends Unit
{
	public boolean looping;
  private boolean alignToTarget;

  public Trigger(g reader)
  {
    Actor unit = null;
    f v = reader.b();

    // Token 0 names the sprite, token 1 "1" forces the player as target, token 2 is a numeric id
    // stored in width, and token 3 is the optional layer.
    String[] tokens = v.a("");
    int layer = 0;
    try {
      layer = Integer.parseInt(tokens[3]);
    } catch (Exception e) {
      // the layer column is optional
    }
    // Any layer below 2, including a missing one, becomes 1.
    if (layer < 2)
      layer = 1;
    loadSpritesAt(tokens[0], layer);

    if (!isLoaded()) {
      // If the sprite fails to load, construction stops and every later field keeps its default.
      return;
    }
    unit = (Actor)reader.n();
    if (unit != null) {
      if (unit.isKind(0))
        target = ((Player)unit);
      else if (unit.isKind(1))
        target = ((Unit)unit).getTarget();
      if (tokens[1].equals("1")) target = com.sy.android.GameScreen.player;
      if (!tokens[2].equals(""))
      {
        try {
          width = Integer.parseInt(tokens[2]);
        } catch (NumberFormatException e) {
          System.out.println("技能的ID有问题");
        }
      }
    }
    p point = v.a(2);
    setPosition(point);
    // When point.b() holds, a Player source gives its target's position and a unit source gives
    // its own position.
    if ((unit != null) && (point.b()))
    {
      if (unit.isKind(0))
      {
        setPosition(target.position);
      }
      else if (unit.isKind(1)) {
        setPosition(unit.position);
      }
    }
    setIndexAndPose(v.a(3, 2));

    setDirection(v.b(4, 0));

    l offset = v.b(5);
    setOffset(offset);
    // The x offset is negated while the target is not mirrored.
    if ((target != null) && (!target.isMirrored()))
      setOffset(new l(-offset.a, offset.b));
    else setOffset(offset);

    // Unless flag 9 is set, the trigger copies the target's mirroring.
    if ((!v.g(9)) && (target != null)) {
      setMirrored(target.isMirrored());
    }
    // 1000 means full strength when field 6 is absent.
    setStrength(v.b(6, 1000));

    looping = v.g(7);
    pursues = v.g(8);
    alignToTarget = v.g(10);
    if ((alignToTarget) && (isMirrored())) {
      p targetPos = target.position;
      p selfPos = position;

      l offsetPoint = selfPos.i(targetPos);
      // x becomes the target's x minus the a of selfPos.i(targetPos), and y is kept.
      setPosition(targetPos.a - offsetPoint.a, selfPos.b);
    }

    if (target != null) {
      // A minion target is swapped for the player, whose speed is used instead.
      if (!target.isMinion()) {
        speed = target.speed;
      } else {
        target = com.sy.android.GameScreen.player;
        speed = com.sy.android.GameScreen.player.speed;
      }
    }
    int[] key = v.a(1, 3);
    repeatCount = key[0];
    // Decided from the configured count: -2 gives mode 2, -1 mode 1, any other count mode 0.
    if (repeatCount == -2)
      actionType = 2;
    else if (repeatCount == -1)
      actionType = 1;
    else {
      actionType = 0;
    }
    // A count of 0 means one run of the current sequence.
    if (repeatCount == 0) {
      repeatCount = getCurrentSequence().getLength();
    }
    if (key[1] == 1) {
      oneShot = true;
    }
    targetMode = (byte)key[2];

    int delay = v.b(11, 0);
    // Only positive values replace delay, which seekTargets compares with
    // player.position.f(position).
    if (delay > 0) {
      this.delay = delay;
    }
    visible = v.g(12);

    setShown(true);

    setOnTop(v.g(13));
  }

	@Override
	public final void paintSelf(n g)
  {
		if ((com.sy.android.GameScreen.isInGame()) || (visible)) {
			moveBy(offset.a, offset.b);
			if ((isShown()) && (overlapsScreen())) {
				paintAtPoint(g, position);
			}
			seekTargets();
		}
	}
}
