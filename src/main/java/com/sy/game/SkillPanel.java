/*
 * Draws the number layer of the upgrade panel, which AchievementScreen paints when its tab state
 * is 1. It shows six skill levels in a column, two skill levels and an upgrade cost for each of
 * two heroes, then the score and money. Every value is re-read during each paint, so nothing has
 * to be refreshed beforehand.
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.unit.Hero;

import javax.microedition.a.d;
import javax.microedition.b.h;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * 技能升级面板，用于显示战士技能等级、升级费用及金币数量。
 *
 * <p>绘制技能等级数字，并按两位战士各自的数据显示技能等级与升级费用。</p>
 */
public final class SkillPanel extends r {
	h moneyFont;    // 金币数字字体
	h levelFont;    // 技能等级数字字体
    int[] levels = new int[6];      // 各技能当前等级

	public SkillPanel(d res) {
		this.moneyFont = res.f("needMoney.png");
		this.levelFont = res.f("skillLevel.png");
	}

	/**
     * 绘制技能面板，包括 6 类技能等级、两位战士技能信息和当前金币数量。
     *
     * @param g 绘图上下文
     */
	public final void a(n g) {
		// levels is replaced with a new array on every paint, in the order crit, dodge, defense,
		// damage, speed, exp, and drawn at y 210, 250 and so on down to 410. The field's initial
		// array is never read before this overwrite.
		this.levels = new int[]{GameScreen.player.skills.critLevel(), GameScreen.player.skills.dodgeLevel(),
				GameScreen.player.skills.defenseLevel(), GameScreen.player.skills.damageLevel(),
				GameScreen.player.skills.speedLevel(), GameScreen.player.skills.expLevel()};
		int i;
		for(i = 0; i < 6; ++i) {
			this.levelFont.a(g, 148, 210 + i * 40, this.levels[i]);
		}

		p[] heroOnePoints = new p[]{new p(545, 200), new p(590, 235)};
		p[] heroTwoPoints = new p[]{new p(545, 339), new p(590, 375)};
		p[] costPoints = new p[]{new p(710, 165), new p(710, 312)};
		// New Hero objects for ids 0 and 1 are created on each paint and only read from. In the
		// loop, i picks the first (i 0) or second (i 1) skill level of both heroes, and the cost
		// of hero i.
		Hero heroOne = new Hero(0);
		Hero heroTwo = new Hero(1);
		int[] heroOneLevels = new int[]{heroOne.firstSkillLevel(), heroOne.secondSkillLevel()};
		int[] heroTwoLevels = new int[]{heroTwo.firstSkillLevel(), heroTwo.secondSkillLevel()};
		int[] costs = new int[]{heroOne.getUpgradeCost(), heroTwo.getUpgradeCost()};

		for(i = 0; i < heroOnePoints.length; ++i) {
			this.levelFont.a(g, heroOnePoints[i], heroOneLevels[i]);
			this.levelFont.a(g, heroTwoPoints[i], heroTwoLevels[i]);
			this.moneyFont.a(g, costPoints[i], costs[i]);
		}

		// The score uses the money font at (224, 160), and the player's money is drawn at (525,
		// 420).
		this.moneyFont.a(g, 224, 160, GameScreen.player.score);
		this.moneyFont.a(g, 525, 420, GameScreen.player.getMoney());
	}
}
