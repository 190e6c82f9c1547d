/*
 * Rebuilds the shared in-memory game catalogue. getAllData empties the static list, then appends
 * 24 Game objects in a fixed order. Each one is filled through setters with an id, a title, a
 * description from string resources, developer and publisher names, a release date, a genre and a
 * score. The Context only resolves descriptions, so they follow the locale active at the time of
 * the call. Every caller reads the same public list, so getAllData must run before the list is
 * read.
 */
package com.brameno.ps5;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * Refilled in place rather than reassigned, so a reference held elsewhere still sees the new
     * entries after a reload.
     */
    public static List<Game> listGame = new ArrayList<>();

    /**
     * Clearing and refilling are separate steps, so read the list only after this returns.
     */
    public static void getAllData(Context context) {

        // Clearing first keeps repeated calls from growing the list; without it a second call
        // would leave 48 entries.
        listGame.clear();

        /********Jeu 0****************************************************************************************************/
        Game gameZero = new Game();
        // Ids are strings unrelated to list position: this entry is j0 at index 0, but index 4
        // holds j18 and index 16 holds j99. All 24 ids are distinct, so look games up by id rather
        // than by index.
        gameZero.setId("j0");
        gameZero.setName("WRC 10");
        // getString throws Resources.NotFoundException for an unresolved id, which would stop the
        // rebuild after the clear and leave only the entries already added.
        gameZero.setDesc(context.getString(R.string.wrc));
        // Developer and publisher share this one field, joined by a spaced dash when there are
        // several names.
        gameZero.setDev("KT Racing - Nacon");
        // Dates are free text, not parsed values: day, abbreviated French month, year. Formats
        // vary: one day has no leading zero, February is written two ways, and one entry holds
        // only a year.
        gameZero.setYear("02 sept. 2021");
        // Most genres join labels with a spaced dash, but a few use a plain space, so splitting on
        // the dash does not always separate labels.
        gameZero.setType("Course - Simulation");
        // Scores are decimal strings. Every value here has the form NN.N, so string order matches
        // numeric order (10.8 before 12.5), but a score below 10 would break that, so parse with
        // Float.parseFloat before comparing or averaging.
        gameZero.setNote("12.5");
        // add appends, so each entry's index equals the number in its Jeu banner; moving a block
        // moves that game in the list.
        listGame.add(gameZero);

        /********Jeu 1****************************************************************************************************/
        Game gameOne = new Game();
        gameOne.setId("j1");
        gameOne.setName("Horizon : Forbidden West");
        gameOne.setDesc(context.getString(R.string.horizon));
        gameOne.setDev("Guerrilla - Sony Interactive Entertainment");
        gameOne.setYear("18 févr. 2022");
        gameOne.setType("Open World - Action RPG");
        gameOne.setNote("14.7");
        listGame.add(gameOne);

        /********Jeu 2****************************************************************************************************/
        Game gameTwo = new Game();
        gameTwo.setId("j2");
        gameTwo.setName("Far Cry 6");
        gameTwo.setDesc(context.getString(R.string.far));
        gameTwo.setDev("Ubisoft");
        gameTwo.setYear("07 oct. 2021");
        gameTwo.setType("Open World - FPS");
        gameTwo.setNote("12.1");
        listGame.add(gameTwo);

        /********Jeu 3****************************************************************************************************/
        Game gameThree = new Game();
        gameThree.setId("j3");
        gameThree.setName("Gran Turismo 7");
        gameThree.setDesc(context.getString(R.string.gran));
        gameThree.setDev("Polyphony Digital");
        gameThree.setYear("04 mars 2022");
        // This genre is exactly Course, as for j16 and j24, while j0 has Course - Simulation, so
        // an equality filter finds three entries and a contains filter finds four.
        gameThree.setType("Course");
        gameThree.setNote("13.5");
        listGame.add(gameThree);

        /********Jeu 4****************************************************************************************************/
        Game gameFour = new Game();
        // From here the index (4) and the id number (18) diverge, unlike the first four entries,
        // where they match.
        gameFour.setId("j18");
        gameFour.setName("Final Fantasy VII Remake Intergrade");
        gameFour.setDesc(context.getString(R.string.finalfan));
        gameFour.setDev("Square Enix");
        gameFour.setYear("10 juin 2021");
        gameFour.setType("RPG");
        gameFour.setNote("14.8");
        listGame.add(gameFour);

        /********Jeu 5****************************************************************************************************/
        Game gameFive = new Game();
        gameFive.setId("j53");
        gameFive.setName("Assassin's Creed Valhalla");
        gameFive.setDesc(context.getString(R.string.assassin));
        gameFive.setDev("Ubisoft Montreal - Ubisoft");
        gameFive.setYear("10 nov. 2020");
        gameFive.setType("Open World - Action - Aventure");
        gameFive.setNote("12.3");
        listGame.add(gameFive);

        /********Jeu 6****************************************************************************************************/
        Game gameSix = new Game();
        gameSix.setId("j54");
        gameSix.setName("Demon Slayer : The Hinokami Chronicles");
        gameSix.setDesc(context.getString(R.string.demon));
        gameSix.setDev("Sega - CyberConnect2 - Aniplex");
        gameSix.setYear("15 oct. 2021");
        gameSix.setType("Combat - Action");
        gameSix.setNote("12.4");
        listGame.add(gameSix);

        /********Jeu 7****************************************************************************************************/
        Game gameSeven = new Game();
        gameSeven.setId("j55");
        gameSeven.setName("Crysis Remastered Trilogy");
        gameSeven.setDesc(context.getString(R.string.crysis));
        gameSeven.setDev("Crytek - Saber Interactive");
        // Same date text as j54, and j53 shares a date with j51, so a date alone does not identify
        // a game.
        gameSeven.setYear("15 oct. 2021");
        gameSeven.setType("FPS");
        gameSeven.setNote("15.5");
        listGame.add(gameSeven);

        /********Jeu 8****************************************************************************************************/
        Game gameEight = new Game();
        gameEight.setId("j22");
        gameEight.setName("FIFA 22");
        gameEight.setDesc(context.getString(R.string.fifa));
        gameEight.setDev("Electronic Arts");
        gameEight.setYear("01 oct. 2021");
        gameEight.setType("Sport - Football");
        // Scores repeat (12.7 for j19 and j13, 12.1 for j2 and j15, 10.8 for j14 and j17), so a
        // sort by score alone needs a tie-breaker to give a fixed order.
        gameEight.setNote("11.8");
        listGame.add(gameEight);

        /********Jeu 9****************************************************************************************************/
        Game gameNine = new Game();
        gameNine.setId("j19");
        gameNine.setName("Grand Theft Auto V");
        gameNine.setDesc(context.getString(R.string.gta));
        gameNine.setDev("Rockstar Games - Take-Two Interactive");
        // This day has no leading zero, unlike every other full date in the list.
        gameNine.setYear("6 mars 2022");
        gameNine.setType("Action - FPS - TPS");
        gameNine.setNote("12.7");
        listGame.add(gameNine);

        /********Jeu 10****************************************************************************************************/
        Game gameTen = new Game();
        gameTen.setId("j12");
        gameTen.setName("Ratchet & Clank : Rift Apart");
        gameTen.setDesc(context.getString(R.string.ratchet));
        gameTen.setDev("Sony Interactive Entertainment - Insomniac Games");
        gameTen.setYear("11 juin 2021");
        gameTen.setType("Action - Plate-Forme - Aventure");
        gameTen.setNote("16.9");
        listGame.add(gameTen);

        /********Jeu 11****************************************************************************************************/
        Game gameEleven = new Game();
        gameEleven.setId("j13");
        gameEleven.setName("Call of Duty : Vanguard");
        gameEleven.setDesc(context.getString(R.string.callofduty));
        gameEleven.setDev("Activision - Sledgehammer Games");
        gameEleven.setYear("05 nov. 2021");
        // A genre without a dash separator, like Sport Basket below.
        gameEleven.setType("FPS Action");
        gameEleven.setNote("12.7");
        listGame.add(gameEleven);

        /********Jeu 12****************************************************************************************************/
        Game gameTwelve = new Game();
        gameTwelve.setId("j14");
        gameTwelve.setName("NBA 2K22");
        gameTwelve.setDesc(context.getString(R.string.nba));
        gameTwelve.setDev("Visual Concepts");
        gameTwelve.setYear("10 sept. 2021");
        gameTwelve.setType("Sport Basket");
        gameTwelve.setNote("10.8");
        listGame.add(gameTwelve);

        /********Jeu 13****************************************************************************************************/
        Game gameThirteen = new Game();
        gameThirteen.setId("j15");
        gameThirteen.setName("Marvel's Midnight Suns");
        gameThirteen.setDesc(context.getString(R.string.marvel));
        gameThirteen.setDev("Firaxis 2K");
        gameThirteen.setYear("18 mars 2022");
        gameThirteen.setType("Tactical RPG");
        gameThirteen.setNote("12.1");
        listGame.add(gameThirteen);

        /********Jeu 14****************************************************************************************************/
        Game gameFourteen = new Game();
        gameFourteen.setId("j16");
        gameFourteen.setName("F1 2021");
        gameFourteen.setDesc(context.getString(R.string.formula));
        gameFourteen.setDev("Electronic Arts - Codemasters");
        gameFourteen.setYear("16 juil. 2021");
        gameFourteen.setType("Course");
        gameFourteen.setNote("14.4");
        listGame.add(gameFourteen);

        /********Jeu 15****************************************************************************************************/
        Game gameFifteen = new Game();
        gameFifteen.setId("j51");
        gameFifteen.setName("Devil May Cry 5 : Special Edition");
        gameFifteen.setDesc(context.getString(R.string.devil));
        gameFifteen.setDev("Capcom");
        gameFifteen.setYear("10 nov. 2020");
        gameFifteen.setType("Action");
        gameFifteen.setNote("14.2");
        listGame.add(gameFifteen);

        /********Jeu 16****************************************************************************************************/
        Game gameSixteen = new Game();
        // j99 is the highest id number, so id numbers are not a count of entries.
        gameSixteen.setId("j99");
        gameSixteen.setName("God of War : Ragnarok");
        gameSixteen.setDesc(context.getString(R.string.war));
        gameSixteen.setDev("Santa Monica Studio");
        // Only a year is given, so a parser that expects day and month must accept this shorter
        // form.
        gameSixteen.setYear("2020");
        gameSixteen.setType("Action");
        gameSixteen.setNote("16.1");
        listGame.add(gameSixteen);

        /********Jeu 17****************************************************************************************************/
        Game gameSeventeen = new Game();
        gameSeventeen.setId("j24");
        gameSeventeen.setName("Hot Wheels Unleashed");
        gameSeventeen.setDesc(context.getString(R.string.hot));
        gameSeventeen.setDev("Milestone");
        gameSeventeen.setYear("30 sept. 2021");
        gameSeventeen.setType("Course");
        gameSeventeen.setNote("14.1");
        listGame.add(gameSeventeen);

        /********Jeu 18****************************************************************************************************/
        Game gameEighteen = new Game();
        gameEighteen.setId("j23");
        gameEighteen.setName("The King of Fighters XV");
        gameEighteen.setDesc(context.getString(R.string.king));
        gameEighteen.setDev("SNK");
        // February is abbreviated fév. here but févr. in other entries.
        gameEighteen.setYear("14 fév. 2022");
        gameEighteen.setType("Combat");
        gameEighteen.setNote("13.2");
        listGame.add(gameEighteen);

        /********Jeu 19****************************************************************************************************/
        Game gameNineteen = new Game();
        gameNineteen.setId("j11");
        gameNineteen.setName("Battlefield 2042");
        gameNineteen.setDesc(context.getString(R.string.battlefield));
        gameNineteen.setDev("Dice - Electronic Arts");
        gameNineteen.setYear("19 nov. 2021");
        gameNineteen.setType("Aventure - FPS - Action");
        gameNineteen.setNote("12.9");
        listGame.add(gameNineteen);

        /********Jeu 20****************************************************************************************************/
        Game gameTwenty = new Game();
        gameTwenty.setId("j17");
        gameTwenty.setName("Dying Light 2 : Stay Human");
        gameTwenty.setDesc(context.getString(R.string.dying));
        gameTwenty.setDev("Techland");
        gameTwenty.setYear("04 févr. 2022");
        gameTwenty.setType("Survival-Horror - FPS - Action");
        gameTwenty.setNote("10.8");
        listGame.add(gameTwenty);

        /********Jeu 21****************************************************************************************************/
        Game gametwentyone = new Game();
        gametwentyone.setId("j58");
        gametwentyone.setName("Sniper : Ghost Warrior Contracts 2");
        gametwentyone.setDesc(context.getString(R.string.sniper));
        gametwentyone.setDev("CI Games");
        gametwentyone.setYear("04 juin 2021");
        gametwentyone.setType("FPS - Action");
        gametwentyone.setNote("15.8");
        listGame.add(gametwentyone);

        /********Jeu 22****************************************************************************************************/
        Game gametwentytwo = new Game();
        gametwentytwo.setId("j57");
        gametwentytwo.setName("Marvel's Avengers");
        gametwentytwo.setDesc(context.getString(R.string.avengers));
        gametwentytwo.setDev("Eidos Montréal - Square Enix - Crystal Dynamics");
        gametwentytwo.setYear("18 mars 2021");
        gametwentytwo.setType("Action");
        gametwentytwo.setNote("13.6");
        listGame.add(gametwentytwo);

        /********Jeu 23****************************************************************************************************/
        Game gametwentythree = new Game();
        gametwentythree.setId("j56");
        gametwentythree.setName("Super Monkey Ball : Banana Mania");
        gametwentythree.setDesc(context.getString(R.string.monkey));
        gametwentythree.setDev("Sega");
        gametwentythree.setYear("05 oct. 2021");
        gametwentythree.setType("Plate-Forme");
        gametwentythree.setNote("15.1");
        // Last of 24 entries (indices 0 to 23). A new game needs its own block with a distinct id,
        // followed by listGame.add.
        listGame.add(gametwentythree);
    }
}
