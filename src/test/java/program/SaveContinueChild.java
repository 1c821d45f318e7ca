package program;

import unnamed.Hero;

/**
 * The game in a JVM of its own with file record stores (under user.home/.microemulator), for
 * SaveContinueTest. "save": a new game, the pickup's 500 money, an item, the portal to scene 4,
 * then 存档 into slot 2. "continue": 继续游戏 from slot 2. Each prints one line, RESULT ..., of the
 * game it has, and exits.
 */
public final class SaveContinueChild {
    public static void main(String[] args) throws Exception {
        GameRun.device = new String[]{"--rms", "file"};
        String result;
        try {
            result = "save".equals(args[0]) ? save() : resume();
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            result = "failed " + t;
        }
        System.out.println("RESULT " + result);
        System.out.flush();
        System.exit(0);
    }

    private static String save() throws Exception {
        GameRun.newGame();
        GameRun.walkTo(200, 240);
        GameRun.walkTo(180, 240);
        GameRun.press(GameRun.OK);          // the pickup: 500 money
        GameRun.press(GameRun.OK);          // closes its message
        BattleUnit.addItemCount(5, 3);      // as a pickup gives items
        // The portal to scene 4 (as PortalTest).
        GameRun.walkTo(240, 200);
        GameRun.screen.keyPressed(GameRun.UP);
        for (int i = 0; i < 100 && GameFlags.gameState == 6; i++) GameRun.frames(1);
        GameRun.screen.keyReleased(GameRun.UP);
        GameRun.framesUntilState(6, 400);
        GameRun.frames(20);
        GameRun.press(GameRun.LEFT_SOFT);   // the system menu
        for (int i = 0; i < 4; i++) GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);          // 存档
        if (GameFlags.gameState != 13) return "no slot screen, state " + GameFlags.gameState;
        GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);          // slot 2
        if (GameFlags.gameState != 4 || !"保存成功".equals(GameFlags.messageText)) return "not saved, state " + GameFlags.gameState + " " + GameFlags.messageText;
        return game();
    }

    private static String resume() throws Exception {
        GameRun.start();
        GameRun.frames(2);
        GameRun.press(GameRun.RIGHT_SOFT);  // no music
        GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);          // 继续游戏
        GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);          // slot 2
        GameRun.framesUntilState(6, 400);
        GameRun.frames(20);
        if (GameFlags.gameState != 6) return "no field, state " + GameFlags.gameState + " " + GameFlags.messageText;
        return game();
    }

    /** The scene, the slot, money, the bag and the leader. */
    private static String game() {
        StringBuilder items = new StringBuilder();
        for (int id = 0; id < BattleUnit.itemCounts.length; id++) {
            if (BattleUnit.itemCounts[id] != 0) items.append(id).append('x').append(BattleUnit.itemCounts[id]).append(' ');
        }
        Hero hero = BattleUnit.leader;
        int[] stats = hero.getState().stats;
        return "scene=" + GameMain.sceneId + " slot=" + GameFlags.saveSlot + " money=" + BattleUnit.money + " items=[" + items.toString().trim()
                + "] party=" + BattleUnit.slotCounts[0] + " hero=" + hero.getKind() + " at=" + hero.getPosX() + "," + hero.getPosY()
                + " level=" + stats[0] + " hp=" + stats[10] + "/" + stats[11];
    }
}
