#!/usr/bin/env python3
"""Writes the game's placeholder data under src/main/resources: tables, scripts, sprite layouts
(.sp, version 30) and blank one-colour PNGs. Run: python3 tools/make_resources.py"""
import os
import struct
import zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'resources')
SCREEN = (0, 0, 854, 480)
Z = (0, 0, 0, 0)  # an unused hit box


def write(rel, data):
    path = os.path.join(RES, rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data.encode('utf-8') if isinstance(data, str) else data)


def png(rel, w, h, alpha=255, dark=False):
    """A flat 8-bit RGBA PNG; the colour is muted and derived from the file name."""
    c = zlib.crc32(rel.encode())
    lo, span = (25, 50) if dark else (70, 120)
    rgba = bytes([lo + (c >> s & 255) * span // 255 for s in (0, 8, 16)] + [alpha])
    raw = (b'\0' + rgba * w) * h

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))
    write(rel, b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
          + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def table(rel, header, rows):
    """A tab-separated UTF-8 table: the column names, then one row a line."""
    write(rel, '\n'.join('\t'.join(str(v) for v in r) for r in [header.split()] + rows) + '\n')


def I(*v):
    return struct.pack('>%di' % len(v), *v)


def U(s):
    b = s.encode('utf-8')
    return struct.pack('>H', len(b)) + b


def hits(*boxes, **at):
    """A hit list: boxes in order, then boxes at given indices (i7=...), gaps filled with Z."""
    out = list(boxes)
    for k, r in sorted(at.items(), key=lambda kv: int(kv[0][1:])):
        out += [Z] * (int(k[1:]) - len(out)) + [r]
    return out


class Sp:
    """A sprite layout in an archive folder ('' = classpath root); its images are written beside it."""

    def __init__(self, folder, name):
        self.folder, self.name, self.imgs, self.seqs, self.frames = folder, name, [], [], []

    def img(self, part, w, h, alpha=255, dark=False):
        entry = '%s_%s.png' % (self.name, part)
        png(os.path.join(self.folder, entry), w, h, alpha, dark)
        self.imgs.append((entry, w, h))
        return len(self.imgs) - 1

    def seq(self, pieces, hit=(), atk=(), body=(), bounds=SCREEN):
        """pieces: (image, x, y) or (image, x, y, drawn w, drawn h); x, y = top-left from the draw point."""
        self.seqs.append((bounds, pieces, (hit, atk, body)))
        return len(self.seqs) - 1

    def frame(self, *poses):
        self.frames.append(poses)

    def state(self, pieces, hit=()):
        self.frame((self.seq(pieces, hit), 0))

    def save(self):
        o = [I(30, 0, len(self.imgs))]
        for entry, w, h in self.imgs:  # no embedded bytes, one subframe: the whole image
            o += [U(entry), I(0), b'\0', I(1, 0), I(0, 0, 0, 0, w, h), b'\0']
        o.append(I(len(self.seqs)))
        for bounds, pieces, boxes in self.seqs:
            o += [I(*bounds), I(len(pieces))]
            for p in pieces:
                i, x, y = p[:3]
                w, h = p[3:] or self.imgs[i][1:]
                o += [I(0), U(''), I(0, 0, w, h, x, y, 0, 0, i, 0), b'\0']
            for box in boxes:
                o += [I(len(box))] + [I(*r) for r in box]
        o += [I(0, 0), U(''), I(len(self.frames))]
        for poses in self.frames:
            o += [I(1, len(poses))] + [I(s, d) for s, d in poses]
        write(os.path.join(self.folder, self.name + '.sp'), b''.join(o))


def role(name):
    """A role in main.z1: 0 stand, 1 walk, 2 attack, 3 hurt, 4 die, drawn at the feet."""
    s = Sp('main.z1', name)
    box = (-20, -70, 40, 70)
    body, hurt, die, reach = s.img('body', 40, 70), s.img('hurt', 40, 70), s.img('die', 40, 70), s.img('reach', 40, 30, 128)
    st = s.seq([(body, -20, -70)], body=[box], bounds=box)
    at = s.seq([(body, -20, -70), (reach, 20, -50)], atk=[(20, -50, 40, 30)], body=[box], bounds=box)
    hu = s.seq([(hurt, -20, -70)], body=[box], bounds=box)
    de = s.seq([(die, -20, -70)], body=[box], bounds=box)
    s.frame((st, 2), (st, 2))
    s.frame(*[(st, 1)] * 4)
    s.frame((st, 1), (at, 2), (at, 2), (st, 1))
    s.frame((hu, 2), (hu, 2))
    s.frame((de, 3), (de, 3))
    s.save()


def effect(name, frames=2):
    """An effect sprite at the classpath root: 48x48 drawn at (-24,-48), attack and body box the same."""
    s = Sp('', name)
    r = (-24, -48, 48, 48)
    q = s.seq([(s.img('fx', 48, 48, 170), -24, -48)], atk=[r], body=[r], bounds=r)
    for _ in range(frames):
        s.frame((q, 1), (q, 1), (q, 1))
    s.save()


def panel_menu(folder, name, panel, buttons, extra=()):
    """One state: a half-transparent panel (x, y, w, h) with buttons (part, x, y, w, h) = hits 0.."""
    s = Sp(folder, name)
    x, y, w, h = panel
    pieces = [(s.img('panel', w, h, 200), x, y)] + [(s.img(b[0], *b[3:]), *b[1:3]) for b in buttons]
    s.state(pieces + list(extra), [b[1:] for b in buttons])
    s.save()


def tables():
    d = 'data.z1/'
    table(d + 'Miss.xls', 'id name text reward giver target', [
        [0, '寻找药草', '村长需要山里的药草，去问问药师。', 100, 101, 102],
        [1, '击退妖怪', '药师请你赶走山路上的妖怪，再回村长处复命。', 200, 102, 101]])
    table(d + 'Goods.xls', 'id name suit type price icon slots top hero value info cost', [
        [0, '铁卫剑', 0, 0, 300, 0, 2, 9, 0, 0, '铁卫套装的剑。', 100],
        [1, '铁卫甲', 0, 0, 300, 1, 3, 9, 0, 0, '铁卫套装的甲。', 100],
        [2, '灵光戒', 1, 0, 0, 2, 2, 9, 1, 0, '灵光套装的戒指。', 100],
        [3, '木盾', -1, 0, 200, 3, 2, 9, 0, 0, '普通的木盾。', 100],
        [4, '红宝石', -1, 1, 150, 4, 0, 0, 0, 0, '镶嵌用的宝石。', 0],
        [5, '蓝宝石', -1, 1, 150, 5, 0, 0, 0, 0, '镶嵌用的宝石。', 0],
        [6, '绿宝石', -1, 1, 0, 6, 0, 0, 0, 0, '镶嵌用的宝石。', 0],
        [7, '小还丹', -1, 2, 50, 7, 0, 0, 0, 100, '恢复100点生命。', 0],
        [8, '大还丹', -1, 2, 120, 8, 0, 0, 0, 300, '恢复300点生命。', 0]] + [
        [9 + i, n + '秘籍', -1, 3, 0, 9 + i, 0, 0, 0, i, '修炼' + n + '技能。', 0]
        for i, n in enumerate(['暴击', '闪避', '防御', '伤害', '速度', '经验'])])
    table(d + 'Suit.xls', 'id name hp attack defense crit',
          [[0, '铁卫套装', 100, 10, 10, 0], [1, '灵光套装', 50, 20, 0, 5]])
    table(d + 'Par.xls', 'id name count tier duration sprite unused facing unused cooldown cycle silent',
          [[i, n, 100, 1, 5, 'buff', 0, 0, 0, 0, 0, 0]
           for i, n in enumerate(['无', '定身', '护体', '疾行', '灼烧', '虚弱', '隐身', '回春'])])
    table(d + 'hero1.xls', 'id name rank attack range unused skillcost star icon perlevel unused cost',
          [[0, '剑灵', 3, 20, 150, 0, 80, 1, 20, 5, 0, 100], [1, '雷灵', 5, 35, 200, 0, 100, 2, 21, 8, 0, 150]])
    table(d + 'Role.xls', 'name sprite hp attack defense speed exp money team', [
        ['狼妖', 'guai1', 120, 8, 2, 3, 30, 20, 0], ['石怪', 'guai2', 200, 12, 5, 4, 50, 40, 0],
        ['村长', 'npc1', 1, 0, 0, 0, 0, 0, 2], ['药师', 'npc2', 1, 0, 0, 0, 0, 0, 2]])
    gates = [(1, 1), (21, 2), (31, 3), (11, 1), (301, 3), (211, 2), (311, 3), (111, 1)]  # GateSelectScreen
    table(d + 'Map.xls', 'id name map archive',
          [[i, '第%d关' % (i + 1), '/%d.m' % m, '/%d.z1' % z] for i, (m, z) in enumerate(gates)])
    table(d + 'Record.xls', 'id name what goal', [
        [0, '初出茅庐', 0, 5], [1, '小有名气', 1, 1000], [2, '腰缠万贯', 2, 5000], [3, '身经百战', 3, 20]])
    write(d + 'propty.s', '# start-up properties\nset jd|0\n')
    write('memory.z1/skill1.s', 'hero2 hero0|40,0,0|0,0|0,0|1||1500\n')
    write('memory.z1/skill2.s', 'hero2 hero1|60,0,0|0,0|0,0|1||2500\n')
    write('about.txt', '本游戏是一款横版动作游戏。\n玩家操控主角闯过八道关卡，击败妖怪，收集装备与宝石。\n'
          '左下角的触摸区控制移动，右下角的按钮释放技能。\n本游戏中的人物与情节均为虚构。\n')


def images():
    for name, w, h in [('hp', 160, 12), ('mp', 160, 12), ('exp', 560, 6), ('levelNum', 100, 14),
                       ('hpNum', 100, 14), ('fenzhi', 8, 14), ('hp0', 24, 24), ('hp1', 200, 12),
                       ('hurt1', 120, 16), ('jindu0', 300, 16), ('jindu1', 300, 16), ('label', 64, 48)]:
        png('main.z1/%s.png' % name, w, h)
    for name, w, h in [('chengjiu03', 440, 36), ('chengjiu01', 440, 36), ('chengjiu04', 440, 36),
                       ('noGet', 32, 32), ('get', 32, 32), ('anum', 100, 14), ('moneyNumber', 100, 14),
                       ('needMoney', 100, 14), ('skillLevel', 100, 14), ('numbg', 40, 24), ('tip', 16, 12)]:
        png('system.z1/%s.png' % name, w, h)
    for i in range(5):
        png('system.z1/kuang%d.png' % i, *((48, 48) if i == 4 else (90, 90)))
    for i in range(31):
        png('res/ico/%d.png' % i, 48, 48)
    png('introl.z1/introduce.jpg', 854, 480, dark=True)  # PNG bytes: ImageIO sniffs the content
    png('introl.z1/op1.png', 200, 60)


def root_menus():
    s = Sp('', 'gateSelect')  # 8 states: state n has gates 0..n open; hits 0..7 gates, 8 back
    bg, op, lk, back = s.img('bg', 854, 480, dark=True), s.img('open', 150, 110), s.img('locked', 150, 110), s.img('back', 120, 50)
    gates = [(70 + c * 190, 90 + r * 150, 150, 110) for r in range(2) for c in range(4)]
    for n in range(8):
        s.state([(bg, 0, 0)] + [(op if g <= n else lk, x, y) for g, (x, y, _, _) in enumerate(gates)]
                + [(back, 20, 410)], gates + [(20, 410, 120, 50)])
    s.save()
    panel_menu('', 'goodUp', (187, 60, 480, 360), [('upgrade', 480, 316, 140, 44), ('close', 480, 368, 140, 44)])
    s = Sp('', 'teach')  # 5 states, each a text strip; hits over the HUD buttons, 4 = whole screen
    hud = [(600, 400, 70, 70), (690, 400, 70, 70), (780, 10, 64, 40), (700, 10, 64, 40), SCREEN]
    for n in range(5):
        s.state([(s.img('text%d' % n, 560, 60, 220), 147, 150)], hud)
    s.save()
    for name, part, x, y, w, h, a in [('hand', 'hand', 0, 0, 40, 40, 230), ('go', 'arrow', 780, 200, 60, 80, 220),
                                      ('shopicon', 'icon', 620, 10, 64, 40, 255)]:
        s = Sp('', name)
        s.state([(s.img(part, w, h, a), x, y)])
        s.save()
    for name in ('lv', 'sji2', 'hero0', 'hero1', 'buff'):
        effect(name)


def main_menus():
    s = Sp('data.z1', 'mission')  # 0 new mission, 1 in progress, 2 done; drawn over an NPC's head
    for part in ('new', 'doing', 'done'):
        s.frame((s.seq([(s.img(part, 24, 32), -12, -32)], bounds=(-12, -32, 24, 32)), 0))
    s.save()
    s = Sp('main.z1', 'ui')  # the HUD; the strip leaves the touch pad (centre 100,380, r 80) clear
    hud = [(600, 400, 70, 70), (690, 400, 70, 70), (780, 10, 64, 40), (700, 10, 64, 40), (620, 10, 64, 40)]
    s.state([(s.img('strip', 664, 80, 160), 190, 400), (s.img('skill1', 70, 70), 600, 400),
             (s.img('skill2', 70, 70), 690, 400), (s.img('records', 64, 40), 780, 10),
             (s.img('merchant', 64, 40), 700, 10)], hud)
    s.save()
    s = Sp('main.z1', 'skill')  # sprite 0 over skill one's button, 1 over skill two's
    m = s.img('mark', 70, 70, 140)
    s.state([(m, 600, 400), (m, 690, 400)])
    s.save()
    for name in ('player1', 'guai1', 'guai2', 'npc1', 'npc2'):
        role(name)
    s = Sp('befor', 'menu')  # 0 sound on, 1 sound off; hits 0 start, 1 sound, 2 help, 3 about, 4 exit, 5 more
    bg, btn = s.img('bg', 854, 480, dark=True), s.img('button', 200, 50)
    rects = [(327, 100 + i * 60, 200, 50) for i in range(6)]
    for snd in (s.img('sound_on', 200, 50), s.img('sound_off', 200, 50)):
        s.state([(bg, 0, 0)] + [(snd if i == 1 else btn, x, y) for i, (x, y, _, _) in enumerate(rects)], rects)
    s.save()


def system_menus():
    f = 'system.z1'
    s = Sp(f, 'bg')  # tabs 0 inventory, 1 skills, 2 records, 3 blank, 4 settings; same hits everywhere
    tabs = [(270 + 100 * i, 20, 90, 40) for i in range(5)]
    b7, b8, b9, b31 = (690, 155, 130, 40), (690, 302, 130, 40), (300, 380, 200, 50), (640, 400, 160, 50)
    hit = hits((140, 20, 120, 40), *tabs, (790, 10, 54, 54), b7, b8, b9, i31=b31)
    bg, title, tab, on, close = (s.img('bg', 854, 480, dark=True), s.img('title', 120, 40), s.img('tab', 90, 40),
                                 s.img('tab_on', 90, 40), s.img('close', 54, 54))
    button, load, back, home = s.img('button', 130, 40), s.img('load', 160, 50), s.img('back', 130, 40), s.img('home', 200, 50)
    extra = [[], [(button, 690, 155), (button, 690, 302)], [(load, 640, 400)], [], [(back, 690, 155), (home, 300, 380)]]
    for n in range(5):
        s.state([(bg, 0, 0), (title, 140, 20)] + [(on if i == n else tab, x, y) for i, (x, y, _, _) in enumerate(tabs)]
                + [(close, 790, 10)] + extra[n], hit)
    s.save()
    s = Sp(f, 'use')  # 0: hits 0 use, 1 upgrade, 2 inlay; 1: hit 0 buy
    panel = s.img('panel', 160, 180, 200)
    for parts in (('use', 'upgrade', 'inlay'), ('buy',)):
        bs = [(670, 130 + 56 * i, 140, 44) for i in range(len(parts))]
        s.state([(panel, 660, 120)] + [(s.img(p, 140, 44), x, y) for p, (x, y, _, _) in zip(parts, bs)], bs)
    s.save()
    s = Sp(f, 'music')  # 0 on, 1 off: over the settings tab's box 8
    for part in ('on', 'off'):
        s.state([(s.img(part, 110, 30), 700, 307)])
    s.save()
    s = Sp(f, 'xuanze')
    s.state([(s.img('frame', 80, 80, 110), 0, 0)])
    s.save()
    s = Sp(f, 'shop')  # plain background so the item cells show; hit 0 close
    s.state([(s.img('bg', 854, 480, dark=True), 0, 0), (s.img('close', 54, 54), 790, 10)], [(790, 10, 54, 54)])
    s.save()


def speak_and_buy():
    for name, x, y in [('speak0', 10, 195), ('speak9', 10, 355), ('speak1', 390, 276), ('speak2', 390, 276)]:
        s = Sp('speak', name)  # 0 the box opening in 3 poses, 1 the open box
        box, w, h = s.img('box', 460, 70, 200), 460, 70
        q = [s.seq([(box, x, y, w * k // 3, h)], bounds=(x, y, w, h)) for k in (1, 2, 3)]
        s.frame(*[(i, 1) for i in q])
        s.frame((q[2], 0))
        s.save()
    panel_menu('buy', 'relive', (227, 120, 400, 240), [('revive', 260, 280, 150, 50), ('giveup', 444, 280, 150, 50)])
    s = Sp('buy', 'buyshop')  # hits 0..10 the packs, 11 close; last sequence: icons of the 3 unlocked skills
    packs = [(60 + (i % 4) * 190, 90 + (i // 4) * 110, 170, 90) for i in range(11)]
    pack = s.img('pack', 170, 90)
    s.state([(s.img('bg', 854, 480, dark=True), 0, 0)] + [(pack, x, y) for x, y, _, _ in packs]
            + [(s.img('close', 54, 54), 790, 10)], packs + [(790, 10, 54, 54)])
    s.seq([(s.img('skill%d' % (k + 1), 48, 48), packs[6 + k][0] + 112, packs[6 + k][1] + 10) for k in range(3)])
    s.save()


if __name__ == '__main__':
    tables()
    images()
    root_menus()
    main_menus()
    system_menus()
    speak_and_buy()
    print('resources written to', os.path.normpath(RES))
