/*
 * Unit created from a script reader. It takes its target from the source actor, places itself, and
 * loads a ".s" script into a listener. Each paint shifts the position by the offset, draws, runs
 * the animation, steps the listener until h() holds, then calls seekTargets.
 */
package com.sy.unit;

import com.sy.role.Player;
import com.sy.sprite.action.Actor;

import javax.microedition.b.a.a.f;
import javax.microedition.b.a.a.g;
import javax.microedition.b.l;
import javax.microedition.b.n;
import javax.microedition.b.p;

public final class Summon extends Unit
{
	public Summon(g reader)
	{
		Actor unit = (Actor)reader.n();
		f v = reader.b();
		if (unit != null)
			switch (unit.getKind()) {
       // Sources of any kind other than 0 or 1 leave target null.
       default: break;
			case 0:
				target = ((Player) unit);
				break;
			case 1:
				target = ((Hero) unit).getTarget();
			}
		String fName = v.c(0) + ".s";
		javax.microedition.a.d archive = reader.j();
		// Falls back to memoryFile when the reader's archive lacks the ".s" file.
		if (!archive.e(fName))
			archive = com.sy.android.GameScreen.memoryFile;
		p castPoint = v.a(1);
		// When castPoint.b() holds and there is a source, the summon spawns on the target and
		// copies its mirroring.
		if ((unit != null) && (castPoint.b())) {
			setPosition(target.position);
			setMirrored(target.isMirrored());
		} else {
			setPosition(castPoint);
		}
		int[] key = v.a(2, 2);
		// key gives the repeat count and the one-shot flag, where 1 means on.
		repeatCount = key[0];
		if (key[1] == 1)
			oneShot = true;
		delay2 = v.b(3, 0);
		// Flag 4 copies the source's mirroring only when the source is mirrored.
		if ((v.g(4)) && (unit != null) && (unit.isMirrored()))
			setMirrored(true);
		mirror = v.g(5);
		visible = v.g(6);
		// With no archive no listener is made, so runAnimation does nothing.
		if (archive != null) {
			listener = new g(this);
			listener.a(v.c(0) + ".s", archive);
		}
		setOnTop(false);
	}

	@Override
	public final void paintSelf(n g) {
		if ((com.sy.android.GameScreen.isInGame()) || (visible)) {
			l off = offset;
			position.a(off.a, off.b);
			paintAtPoint(g, position);
			runAnimation(1);
			if ((listener != null) && (!listener.h()))
				listener.a();
			seekTargets();
		}
	}
}
