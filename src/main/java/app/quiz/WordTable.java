/*
 * Loads one quiz word set, chosen by a category number, and answers lookups into it by index. A
 * constructor fills three parallel structures in a single switch. englishWords holds ten prompts,
 * tamilWords holds the ten Tamil answers at the same indices, and translations holds ten rows of
 * three Tamil choices, where row i belongs to prompt i. The one-argument constructor covers
 * categories 1 to 7 and falls back to fruits; the two-argument one covers 9 to 13 and falls back
 * to birds. After construction the five getters only read these arrays by index, so every lookup
 * needs an index from 0 to 9.
 */
package app.quiz;

import marker.WordSetMarker;

/**
 * Holds no behaviour beyond construction and lookup. The getters only read the arrays, so one
 * instance can serve repeated questions for the same set.
 */
public class WordTable {
    /**
     * Keeps the number passed in, not the set that was actually loaded. For example, new
     * WordTable(8) and new WordTable(42) both load fruits but store 8 and 42. The getters switch
     * on this value, yet every branch reads the same array, so it never changes their results.
     */
    public final int category;
    /**
     * Ten prompt strings, each ending in " ?". The field is public and reassignable. A caller that
     * swaps it must keep the length and order in step with tamilWords and translations, because
     * the getters pair the three only by index.
     */
    public String[] englishWords;
    /**
     * Entry i is the Tamil for englishWords[i]: a transliteration followed by Tamil script in
     * parentheses. Some sets put a "\n" between the two parts, which splits the text onto two
     * lines wherever it is displayed.
     */
    public String[] tamilWords;
    /**
     * Ten rows of three choices each. In the sets here, the row at index i contains the
     * tamilWords[i] text among its choices, but at a position that varies (in category 1, Today
     * has it at 1, Yesterday at 0, Monday at 2), so no form getter is a fixed answer slot. Finding
     * the match by string equality depends on exact spacing and "\n" placement.
     */
    public String[][] translations;

    /**
     * Loads exactly one set for the given category. Because the switch has a default, all three
     * arrays are assigned on every path and no argument value throws. Only 1 to 7 pick a named
     * case; 0, 8, negatives and anything above 7 all land in the default.
     */
    public WordTable(int category){
        this.category=category;  //this.category=category-> take the global var as "category" & local var "category" is received from the constructor and assigned.
        // Each branch replaces all three arrays together and then breaks. Dropping a break would
        // fall through, and the next branch would overwrite the arrays with a different set.
        switch (category){
            // The rows are listed in the same order as englishWords, and the trailing comment on
            // each names its prompt. Adding, removing or reordering a word means editing the same
            // position in all three arrays, or prompts and choices drift apart.
            case 1:
                //Time Related
                englishWords=new String[]{ "Today ?","Tomorrow ?", "Yesterday ?", "Monday ?", "Tuesday ?","Wednesday ?","Thursday ?","Friday ?","Saturday ?","Sunday ?"};
                tamilWords = new String[]{ "Iṉṟu\n(இன்று)","Nāḷai\n(நாளை)","Nētṟu\n(நேற்று)","Tiṅkaṭkiḻamai \n(திங்கட்கிழமை)","Cevvāykiḻamai \n(செவ்வாய்கிழமை)","Putaṉkiḻamai \n(புதன்கிழமை)","Viyāḻaṉkiḻamai \n(வியாழன்கிழமை)","Veḷḷikkiḻamai \n(வெள்ளிக்கிழமை)","Caṉikkiḻamai \n(சனிக்கிழமை)","Ñāyiṟṟukkiḻamai \n(ஞாயிற்றுக்கிழமை)"};
                // The trailing comma after the last row adds no element, so this array still has
                // exactly ten rows of three strings.
                translations = new String[][]{
                        {"Nētṟu\n(நேற்று)","Iṉṟu\n(இன்று)", "Kālai vaṇakkam \n(காலை வணக்கம்)"}, //Today
                        {"Iṉṟu\n(இன்று)","Nētṟu\n(நேற்று)", "Nāḷai\n(நாளை)" }, //Tomorrow
                        {"Nētṟu\n(நேற்று)","Iṉṟu \n(இன்று)", "Nāḷai \n(நாளை)"}, //Yesterday
                        {"Cevvāykiḻamai (செவ்வாய்கிழமை)","Veḷḷikkiḻamai \n(வெள்ளிக்கிழமை)","Tiṅkaṭkiḻamai \n(திங்கட்கிழமை)"}, //Monday
                        {"Veḷḷikkiḻamai \n(வெள்ளிக்கிழமை)", "Cevvāykiḻamai \n(செவ்வாய்கிழமை)", "Vāram \n(வாரம்)"}, //Tuesday
                        {"Putaṉkiḻamai \n(புதன்கிழமை)","Ñāyiṟṟukkiḻamai \n(ஞாயிற்றுக்கிழமை)","Veḷḷikkiḻamai \n(வெள்ளிக்கிழமை)"},    //Wednesday
                        {"Ñāyiṟṟukkiḻamai \n(ஞாயிற்றுக்கிழமை)","Viyāḻaṉkiḻamai \n(வியாழன்கிழமை)","Putaṉkiḻamai \n(புதன்கிழமை)"},  //Thursday
                        {"Atikālai \n(அதிகாலை)", "Caṉikkiḻamai \n(சனிக்கிழமை)","Veḷḷikkiḻamai \n(வெள்ளிக்கிழமை)"},//Friday
                        {"Ñāyiṟṟukkiḻamai \n(ஞாயிற்றுக்கிழமை)","Caṉikkiḻamai \n(சனிக்கிழமை)","Ñāyiṟu kālai \n(ஞாயிறு காலை)"},//Saturday
                        {"Ñāyiṟṟukkiḻamai \n(ஞாயிற்றுக்கிழமை)", "Ñāyiṟu kālai \n(ஞாயிறு காலை", "Aṭutta vāram \n(அடுத்த வாரம்)"},  //Sunday
                };
                break;
            // Here transliteration and script sit on one line separated by a space, unlike case 1,
            // so words from the two sets render differently when shown.
            case 2:
                //Calendar Related
                englishWords=new String[]{"Day ?","Week ?","Month ?","Year ?" , "Morning ?","Evening ?","Night ?", "Now ?" , "Weekday ?","Weekend ?"};
                tamilWords = new String[]{ "Nāḷ (நாள்)", "Vāram (வாரம்)", "Mātam (மாதம்)" ,"Āṇṭu (ஆண்டு)", "Kālai (காலை)","Mālai (மாலை)","Iravu (இரவு)" ,"Ippōtu (இப்போது)","Vāra nāḷ (வார நாள்)","Vāra iṟuti (வார இறுதி)"};
                translations = new String[][]{
                        {"Mātam (மாதம்)","Nāḷ (நாள்)", "Vināṭikaḷ (விநாடிகள்)"},//Day
                        {"Vāram (வாரம்)","Vāra nāḷ (வார நாள்)", "Nēram (நேரம்)" },//Week
                        {"Maṇi (மணி)","Mātam (மாதம்)", "Vāra nāḷ (வார நாள்)"},//Month
                        {"Āṇṭu (ஆண்டு)","Maṇi (மணி)", "Vāra nāḷ (வார நாள்)"},//Year
                        {"Kālai (காலை)","Naṇpakal (நண்பகல்)", "Naḷḷiravu (நள்ளிரவு)"}, //Morning
                        {"Viṭiyal (விடியல்)","Nēram(நேரம்)", "Mālai (மாலை)"},//Evening
                        {"Atikālai (அதிகாலை)","Naḷḷiravu (நள்ளிரவு)", "Iravu (இரவு)"},//Night
                        {"Ippōtu (இப்போது)","Vāra nāḷ (வார நாள்)", "Atikālai (அதிகாலை)"},//Now
                        {"Vārāntira (வாராந்திர)","Vāra nāḷ (வார நாள்)", "Tiṉacari (தினசரி)"},//Weekday
                        {"Vāra iṟuti (வார இறுதி)","Viṭumuṟai (விடுமுறை)", "Paruvam (பருவம்)"},//Weekend
                };
                break;
            // Prompts carry the digits in parentheses, for example "Ten(10) ?". The set mixes
            // values from 10 up to 1000 but still holds ten entries, so index 9 is the thousand
            // entry.
            case 3:
                //Two Digit No Related
                englishWords=new String[]{"Ten(10) ?","Eleven(11) ?","Twelve(12) ?","Thirteen(13) ?","Fourteen(14) ?","Fifteen(15) ?", "Twenty(20) ?", "fifty(50) ?", "Hundred(100)  ?", "One Thousand(1000) ?"};
                tamilWords = new String[]{"Pattu (பத்து)", "Patiṉoṉṟu (பதினொன்று)", "Paṉṉiraṇṭu (பன்னிரண்டு)", "Patiṉmūṉṟu (பதின்மூன்று)" , "Patiṉāṉku (பதினான்கு)", "Patiṉaintu (பதினைந்து)", "Irupatu (இருபது)", "Aimpatu (ஐம்பது)", "Nūṟu (நூறு)", "Āyiram (ஆயிரம்)"};
                translations = new String[][]{
                        {"Pattu (பத்து)","Nūṟu (நூறு)", "Irupatu (இருபது)"}, //10
                        {"Patiṉāṟu (பதினாறு)","Patiṉoṉṟu (பதினொன்று)", "Paṉṉiraṇṭu(பன்னிரண்டு)" },   //11
                        {"Paṉṉiraṇṭu (பன்னிரண்டு)","Irupatu (இருபது)", "Irunūṟu (இருநூறு)"},    //12
                        {"Munnūṟu (முந்நூறு)","Muppatu (முப்பது)", "Patiṉmūṉṟu (பதின்மூன்று)"},  //13
                        {"Patiṉāṉku (பதினான்கு)","Patiṉaintu (பதினைந்து)", "Nāṟpatu (நாற்பது)"},   //14
                        {"Ainūṟu (ஐநூறு)","Patiṉaintu (பதினைந்து)", "Aimpatu (ஐம்பது)"},  //15
                        {"Irunūṟu (இருநூறு)","Irupatu (இருபது)", "Ireṭāyiram (இரண்டாயிரம்)"},  //20
                        {"Ainūṟu (ஐநூறு)","Irupatu (இருபது)", "Aimpatu (ஐம்பது)"},  //50
                        {"Āyiram (ஆயிரம்)","Nūṟu (நூறு)", "Nūṟu pattu (நூறு பத்து)"}, //100
                        {"Oruilaṭcam (ஒருஇலட்சம்)", "Pattāyiram (பத்தாயிரம்)", "Āyiram (ஆயிரம்)"}, //1000
                };
                break;
            // Prompt order is not numeric: index 0 is One and index 1 is Zero. A caller that maps
            // digits to indices cannot use the digit value directly; for example, digit 0 sits at
            // index 1 and digit 1 at index 0.
            case 4:
                //Single Digit No Related
                englishWords=new String[]{"One(1) ?","Zero(0) ?","Two(2) ?","Three(3) ?","Four(4) ?","Five (5)?", "Six (6) ?", "Seven (7) ?", "Eight (8) ?", "Nine (9) ?"};
                tamilWords = new String[]{"Oṉṟu (ஒன்று)", "Pūjyam (பூஜ்யம்)", "Iraṇṭu (இரண்டு)", "Mūṉṟu (மூன்று)" , "Nāṉku (நான்கு)", "Aintu (ஐந்து)", "Āṟu (ஆறு)", "Ēḻu (ஏழு)", "Eṭṭu (எட்டு)", "Oṉpatu (ஒன்பது)"};
                translations = new String[][]{
                        {"Oṉṟu (ஒன்று)","Nūṟu (நூறு)", "Iraṇṭu (இரண்டு)"}, //1
                        {"Pattu (பத்து)","Pūjyam (பூஜ்யம்)", "Veṟṟiṭam (வெற்றிடம்)"}, //0
                        {"Irupatu (இருபது)","Iraṇṭu (இரண்டு)", "Mūṉṟu (மூன்று)"}, //2
                        {"Mūṉṟu (மூன்று)","Aintu (ஐந்து)", "Muppatu (முப்பது)"}, //3
                        {"Āṟu (ஆறு)","Nāṉku (நான்கு)", "Nāṟpatu (நாற்பது)"}, //4
                        {"Aintu (ஐந்து)","Aimpatu (ஐம்பது)", "Ēḻu (ஏழு)"}, //5
                        {"Oṉpatu (ஒன்பது)","Aṟupatu (அறுபது)", "Āṟu (ஆறு)"}, //6
                        {"Eṭṭu (எட்டு)","Ēḻu (ஏழு)", "Eḻupatu (எழுபது)"}, //7
                        {"Eṭṭu (எட்டு)","Eṇpatu (எண்பது)", "Pato\u1e49patu (\u0baa\u0ba4\u0bcd\u0ba4\u0bc6\u0bbe\u0ba9\u0bcd\u0baa\u0ba4\u0bc1)"}, //8
                        {"Toṇṇūṟu (தொண்ணூறு)","Pattu (பத்து)", "Oṉpatu (ஒன்பது)"}, //9
                };
                break;
            // Same ten-by-three shape as the other sets. Several animal words here also appear as
            // distractors in other rows and in the birds set, so a given Tamil string can be a
            // wrong choice in one row and the answer in another.
            case 5:
                //Wild Animals Related
                englishWords=new String[]{"Buffalo ?","Rabbit ?","Lion ?","Bear  ?","Cheetah ?","Camel ?", "Snake ?", "Rat ?", "Pig ?", "Deer ?"};
                tamilWords = new String[]{"Erumai (எருமை)", "Muyal (முயல்)", "Ciṅkam (சிங்கம்)", "Karaṭi (கரடி)" , "Ciṟuttai (சிறுத்தை)", "Oṭṭakam (ஒட்டகம்)", "Pāmpu (பாம்பு)", "Eli (எலி)", "Paṉṟi (பன்றி)", "Māṉ (மான்)"};
                translations = new String[][]{
                        {"Yāṉai (யானை)", "Erumai (எருமை)", "Māṭu (மாடு)"}, // Buffalo
                        {"Māṭu (மாடு)", "Muyal (முயல்)", "Ciṅkam (சிங்கம்)"}, // Rabbit
                        {"Paṟavai (பறவை)", "Erumai (எருமை)", "Ciṅkam (சிங்கம்)"}, // Lion
                        {"Karaṭi (கரடி)", "Puli (புலி)u", "Kaḻuku (கழுகு)"}, // Bear
                        {"Ciṟuttai (சிறுத்தை)", "Kocu (கொசு)", "Eṟumpu (எறும்பு)"}, // Cheetah
                        {"Puli (புலி)", "Nari (நரி)", "Oṭṭakam (ஒட்டகம்)"}, // Camel
                        {"Kaṅkāru (கங்காரு)", "Pāmpu (பாம்பு)", "Kaḻuku (கழுகு)"}, // Snake
                        {"Mīṉ (மீன்)", "Kocu (கொசு)", "Eli (எலி)"}, // Rat
                        {"Kaḻuku (கழுகு)", "Paṉṟi (பன்றி)", "Puli (புலி)"}, // Pig
                        {"Yāṉai (யானை)", "Māṉ (மான்)", "Ōnāy (ஓநாய்)"}  // Deer
                };
                break;
            // Ten prompts, ten answers and ten rows, as in every other branch. Distractors such as
            // goats or duck appear only as choices and never as a tamilWords entry of this set.
            case 6:
                //Pets & more Animals Related
                englishWords=new String[]{"Elephant ?","Cow ?","Horse ?","Goat ?","Tiger ?","Dog ?", "Chicken ?", "Bird ?", "Cat ?", "Monkey ?"};
                tamilWords = new String[]{"Yāṉai (யானை)", "Māṭu (மாடு)", "Kutirai (குதிரை)" , "Āṭu (ஆடு)", "Puli (புலி)", "Nāy (நாய்)", "Kōḻi (கோழி)", "Paṟavai (பறவை)","Pūṉai (பூனை)","Kuraṅku (குரங்கு)",};
                translations = new String[][]{
                        {"Yāṉai (யானை)", "Puli (புலி)", "Māṭu (மாடு)"}, // Elephant
                        {"Māṭu (மாடு)", "Āṭukaḷ (ஆடுகள்)", "Ciṅkam (சிங்கம்)"}, // Cow
                        {"Nāy (நாய்)", "Kutirai (குதிரை)", "Kōḻi (கோழி)"}, // Horse
                        {"Āṭu (ஆடு)", "Ciṟuttai (சிறுத்தை)", "Vāttu (வாத்து)"}, // Goat
                        {"Kuraṅku (குரங்கு)", "Puli (புலி)", "Māṉ (மான்)"}, // Tiger
                        {"Nāy (நாய்)", "Kuraṅku (குரங்கு)", "Ciṟuttai (சிறுத்தை)"}, // Dog
                        {"Muyal (முயல்)", "Kōḻi (கோழி)", "Kuraṅku (குரங்கு)"}, // Chicken
                        {"Paṟavai (பறவை)", "Māṉ (மான்)", "Eli (எலி)"}, // Bird
                        {"Muyal (முயல்)", "Pūṉai (பூனை)", "Veḷḷāṭu (வெள்ளாடு)"}, // Cat
                        {"Oṭṭakam (ஒட்டகம்)", "Kuraṅku (குரங்கு)", "Karaṭi (கரடி)"} // Monkey
                };
                break;
            // Ten prompts, ten answers and ten rows. Some choices, such as the ghee and curd
            // words, are also answers for neighbouring prompts, so a row can hold the answer to a
            // different index.
            case 7:
                //Kitchen Related
                englishWords=new String[]{"Rice ?","Sugar ?","Oil ?","Salt ?","Milk ?","Flour ?", "Curd ?", "Ghee ?", "Egg ?", "Wheat ?"};
                tamilWords = new String[]{"Arici (அரிசி)", "Carkkarai (சர்க்கரை)", "Eṇṇey (எண்ணெய்)" , "Uppu (உப்பு)", "Pāl (பால்)", "Māvu (மாவு)", "Tayir (தயிர்)", "Ney (நெய்)","Muṭṭai (முட்டை)","Kōtumai (கோதுமை)"};
                translations = new String[][]{
                        {"Arici (அரிசி)", "Kōtumai (கோதுமை)", "Parāṭṭā (பராட்டா)"}, // Rice
                        {"Carkkarai (சர்க்கரை)", "Karumpu (கரும்பு)", "Kacappāṉa (கசப்பான)"}, // Sugar
                        {"Kāṟṟu (காற்று)", "Eṇṇey (எண்ணெய்)", "Ney (நெய்)"}, // Oil
                        {"Uppu (உப்பு)", "Maṇal (மணல்)", "Iṉippu (சஇனிப்பு)"}, // Salt
                        {"Tayir (தயிர்)", "Pāl (பால்)", "Taṇṇīr (தண்ணீர்)"}, // Milk
                        {"Tēṅkāy (தேங்காய்)", "Māvu (மாவு)", "Mayil (மயில்)"}, // Flour
                        {"Ney (நெய்)", "Tayir (தயிர்)", "Kōtumai (கோதுமை)"}, // Curd
                        {"Veṇṇey (வெண்ணெய்)", "Ney (நெய்)", "Tēṅkāy (தேங்காய்)"}, // Ghee
                        {"Veṇṇey (வெண்ணெய்)", "Mōr (மோர்)", "Muṭṭai (முட்டை)",}, // Egg
                        {"Cōḷam (சோளம்)", "Kōtumai (கோதுமை)", "Mōr (மோர்)"}, // Wheat
                };
                break;

            // Reached for 8 and for any value outside 1 to 7, including 0 and negatives. category
            // still keeps the value passed, so a table built with 8 reports 8 while holding the
            // fruit words.
            default:
                //Fruits Related
                englishWords= new String[]{"Banana ?","Mango ?","Papaya ?","Grape ?","Jackfruit ?","Melon ?", "Guava ?", "Apple ?", "Pineapple ?", "Lemon ?"};
                tamilWords = new String[]{"Vāḻaipaḻam (வாழைபழம்)", "Māmpaḻam (மாம்பழம்)", "Pappāḷipaḻam (பப்பாளிபழம்)" ,"Tirāṭcai (திராட்சை)", "Palāppaḻam (பலாப்பழம்)", "Mulāmpaḻam (முலாம்பழம்)","Koyyāpaḻam (கொய்யாபழம்)","Āppiḷpaḻam (ஆப்பிள்பழம்)","Aṉṉācipaḻam(அன்னாசிபழம்)","Elumiccai (எலுமிச்சை)",};
                translations = new String[][]{
                        {"Vāḻaipaḻam (வாழைபழம்)", "Māmpaḻam (மாம்பழம்)", "Tirāṭcai (திராட்சை)"},  // Banana
                        {"Mulāmpaḻam (முலாம்பழம்)", "Māmpaḻam (மாம்பழம்)", "Ārañcupaḻam (ஆரஞ்சுபழம்)"},  // Mango
                        {"Pappāḷipaḻam (பப்பாளிபழம்)", "Palāppaḻam (பலாப்பழம்)", "Āppiḷpaḻam (ஆப்பிள்பழம்)"},  // Papaya
                        {"Koyyāpaḻam (கொய்யாபழம்)", "Elumiccai (எலுமிச்சை)", "Tirāṭcai (திராட்சை)"},  // Grape
                        {"Tēṅkāy (தேங்காய்)", "Palāppaḻam (பலாப்பழம்)", "Papp\u0101\u1e37i (\u0baa\u0baa\u0bcd\u0baa\u0bbe\u0bb3\u0bbf\u0bcd)"},  // Jackfruit
                        {"Mulāmpaḻam (முலாம்பழம்)", "Māmpaḻam (மாம்பழம்)", "Tēṅkāy (தேங்காய்)"},  // Melon
                        {"Pappāḷipaḻam (பப்பாளிபழம்)", "Āppiḷpaḻam (ஆப்பிள்பழம்)", "Koyyāpaḻam (கொய்யாபழம்)"},  // Guava
                        {"Elumiccai (எலுமிச்சை)", "Pappāḷipaḻam (பப்பாளிபழம்)", "Āppiḷpaḻam (ஆப்பிள்பழம்)"},  // Apple
                        {"Aṉṉācipaḻam(அன்னாசிபழம்)", "Koyyāpaḻam (கொய்யாபழம்)", "Māmpaḻam (மாம்பழம்)",}, // Pineapple
                        {"Ārañcupaḻam (ஆரஞ்சுபழம்)", "Orange (ஆரஞ்சு)", "Elumiccai (எலுமிச்சை)"},  // Lemon
                };
                break;
        }
    }
    // Second group of word sets; the marker argument only selects this constructor.
    public WordTable(int category, WordSetMarker marker){
        this.category=category;  //this.category=category-> take the global var as "category" & local var "category" is received from the constructor and assigned.
        // Only 9 to 13 are named here; 1 to 8 and any other value fall into the birds default.
        // Passing a first-group number such as 5 together with a marker therefore gives birds, not
        // wild animals.
        switch (category){
                // The third-person answer at index 4 combines two forms with a slash. Because that
                // slash text appears unchanged in its row, equality against tamilWords[4] still
                // finds it at position 0.
                case 9:
                    //Pronouns Related
                    englishWords=new String[]{"I'm ?","You ?","Your ?","She ?","He ?","They ?", "Us ?", "We ?", "Me ?", "Ours ?"};
                    tamilWords = new String[]{"Nāṉ (நான்)", "Nīṅkaḷ (நீங்கள்)", "Uṅkaḷ (உங்கள்)" ,"Avaḷ (அவள்)", "Avan/Avar (அவன்/அவர்)", "Avarkaḷ (அவர்கள்)", "Eṅkaḷukku (எங்களுக்கு)", "Nāṅkaḷ (நாங்கள்)","Enakku (என்னை)","Eṅkaḷiṉ (எங்களின்)",};
                    translations = new String[][]{
                            {"Nāṉ (நான்)", "Avar (அவர்)", "Avaḷ (அவள்)"},  // I'm
                            {"Avar (அவர்)", "Nīṅkaḷ (நீங்கள்)", "Avaḷ (அவள்)"},  // You
                            {"Uṅkaḷ (உங்கள்)", "Nīṅkaḷ (நீங்கள்)", "Avaḷ (அவள்)"},  // Your
                            {"Avaḷ (அவள்)","Avan (அவன்)", "Parāṭṭā (பராட்டா)"},  // She
                            {"Avan/Avar (அவன்/அவர்)", "Karumpu (கரும்பு)","Ney (நெய்)"},  // He
                            {"Kāṟṟu (காற்று)", "Avarkaḷ (அவர்கள்)","Ney (நெய்)"},  // They
                            {"Atu (அது)", "Eṅkaḷukku (எங்களுக்கு)", "Iṉippu (சஇனிப்பு)"},  // Us
                            {"Nāṅkaḷ (நாங்கள்)", "Ataṉ (அதன்)","Taṇṇīr (தண்ணீர்)",},  // We
                            {"Avaḷuṭaiya (அவளுடைய)", "Enakku (என்னை)", "Avaṉuṭaiya (அவனுடைய)"},  // Me
                            {"Eṅkaḷiṉ (எங்களின்)","Avaṉuṭaiya (அவனுடைய)", "Avaḷuṭaiya (அவளுடைய)"},  // Ours
                    };
                    break;

                // Ten prompts and ten answers, with rows drawn partly from face words. Those face
                // words are the answers of case 11, so the two sets share vocabulary.
                case 10:
                    //Body Parts Related
                    englishWords=new String[]{"Mustache ?","Tooth ?","Neck ?","Chest ?","Stomach ?","Elbow ?", "Hand ?", "Fingers ?", "Knee ?", "Leg ?"};
                    tamilWords = new String[]{"Mīcai (மீசை)", "Pal (பல்)", "Kaḻuttu (கழுத்து)" ,"Mārpu (மார்பு)", "Vayiṟu (வயிறு)", "Muḻaṅkai (முழங்கை)", "Kai (கை)", "Viral (விரல்)","Muḻaṅkāl (முழங்கால்)","Kāl (கால்)",};
                    translations = new String[][]{
                            {"Muṭi (முடி)", "Mīcai (மீசை)", "To\u1e47\u1e6dai (\u0ba4\u0bc6\u0bbe\u0ba3\u0bcd\u0b9f\u0bc8)"},  // Mustache
                            {"Pal (பல்)","Thalai (தலை)", "Vaai (வாய்)"},  // Tooth
                            {"Akkuḷ (அக்குள்)", "Nakaṅkaḷ (நகங்கள்)", "Kaḻuttu (கழுத்து)"},  // Neck
                            {"Mārpu (மார்பு)", "Itayam (இதயம்)","To\u1e6dai (\u0ba4\u0bc6\u0bbe\u0b9f\u0bc8)"},  // Chest
                            {"Vayiṟu (வயிறு)", "Toppuḷ (தொப்புள்)", "Uṭal (உடல்)"},  // Stomach
                            {"Viralkaḷ (விரல்கள்)", "Muḻaṅkai (முழங்கை)", "Kutikāl (குதிகால்)"},  // Elbow
                            {"Kutikāl (குதிகால்)", "Kai (கை)", "To\u1e6dai (\u0ba4\u0bc6\u0bbe\u0b9f\u0bc8)"},  // Hand
                            {"Kaṭṭaiviral (கட்டைவிரல்)", "Maṇikkaṭṭu (மணிக்கட்டு)", "Viral (விரல்)"},  // Fingers
                            {"Irattam (இரத்தம்)", "Muḻaṅkāl (முழங்கால்)", "Elumpu (எலும்பு)"},  // Knee
                            {"Narampu (நரம்பு)", "Iṭuppu (இடுப்பு)", "Kāl (கால்)",}, // Leg
                    };
                    break;

                // Ten prompts, ten answers and ten rows. Index 0 is the whole face, and the
                // remaining entries are its parts in the order the prompts list them.
                case 11:
                    //Parts of the Face Related
                    englishWords=new String[]{"Face ?","Hair ?","Head ?","Eye ?","Ear ?","Nose ?", "Mouth ?", "Lips ?", "Tongue ?", "Cheek ?"};
                    tamilWords = new String[]{"Mugam (முகம்)", "Mayer (மயிர்)", "Thalai (தலை)" ,"Kaṇ (கண்)", "Kātu (காது)", "Mūkku (மூக்கு)", "Vaai (வாய்)", "Utaṭukaḷ (உதடுகள்)","Nākku (நாக்கு)","Kaṉṉam (கன்னம்)",};
                    translations = new String[][]{
                            {"Mugam (முகம்)", "Kaṇ (கண்)", "Mūkku (மூக்கு)"},  // Face
                            {"Kaṇ (கண்)","Mayer (மயிர்)", "Kaṉṉam (கன்னம்)"},  // Hair
                            {"Kātu (காது)", "Thalai (தலை)", "Vaai (வாய்)"},  // Head
                            {"Puruvam (புருவம்)", "Kaṇ (கண்)", "Pal (பல்)"},  // Eye
                            {"Neṟṟiyil (நெற்றியில்)", "Tāṭi (தாடி)", "Kātu (காது)"},  // Ear
                            {"Kaṉṉam (கன்னம்)","Mūkku (மூக்கு)", "Mīcai (மீசை)"},  // Nose
                            {"Pal (பல்)", "Vaai (வாய்)","Nākku (நாக்கு)"},  // Mouth
                            {"Kaḻuttu (கழுத்து)", "Pal (பல்)", "Utaṭukaḷ (உதடுகள்)"},  // Lips
                            {"Thol (தோள்)", "Kaḻuttu (கழுத்து)", "Nākku (நாக்கு)"},  // Tongue
                            {"Kaṉṉam (கன்னம்)","Neṟṟiyil (நெற்றியில்)", "Mārpu (மார்பு)"},  // Cheek
                    };
                    break;

                // The carrot answer keeps the English word as its transliteration. The first
                // string in its row is identical, so a lookup at index 0 matches on position 0.
                case 12:
                    //Vegetables Related
                    englishWords=new String[]{"Carrot ?","Tomato ?","Onion ?","Chili ?","Garlic ?","Mushroom ?", "Spinach ?", "Ginger ?", "Brinjal ?", "Cabbage ?"};
                    tamilWords = new String[]{"Carrot (கேரட்)", "Takkāḷi (தக்காளி)", "Veṅkāyam (வெங்காயம்)" ,"Miḷakāy (மிளகாய்)", "Pūṇṭu (பூண்டு)", "Kāḷāṉ (காளான்)", "Pacalaikīrai (பசலைககீரை)", "Iñci (இஞ்சி)","Kattirikkāy (கத்திரிக்காய்)","Muṭṭaikōs (முட்டைக்கோஸ்)",};
                    translations = new String[][]{
                            {"Carrot (கேரட்)", "Miḷakāy (மிளகாய்)", "Miḷaku (மிளகு)"},  // Carrot
                            {"Iñci (இஞ்சி)","Takkāḷi (தக்காளி)", "Kāḷāṉ (காளான்)"},  // Tomato
                            {"Veḷḷari (வெள்ளரி)", "Pūcaṇi (பூசணி)", "Veṅkāyam (வெங்காயம்)"},  // Onion
                            {"Kattirikkāy (கத்திரிக்காய்)", "Miḷakāy (மிளகாய்)", "Pūkkōcu (பூக்கோசு)"},  // Chili
                            {"Tēṅkāy (தேங்காய்)", "Kāḷāṉ (காளான்)", "Pūṇṭu (பூண்டு)"},  // Garlic
                            {"Kattirikkāy (கத்திரிக்காய்)", "Kāḷāṉ (காளான்)", "Mañcaḷ (மஞ்சள்()"},  // Mushroom
                            {"Pacalaikīrai (பசலைககீரை)", "Pūcaṇi (பூசணி)", "Paṭṭāṇi (பட்டாணி)"},  // Spinach
                            {"Kattirikkāy (கத்திரிக்காய்)", "Takkāḷi (தக்காளி)","Iñci (இஞ்சி)"},  // Ginger
                            {"Veḷḷari (வெள்ளரி)", "Kattirikkāy (கத்திரிக்காய்)", "Uppu (உப்பு)"},  // Brinjal
                            {"Muṭṭaikōs (முட்டைக்கோஸ்)", "Miḷakāy (மிளகாய்)", "Tēṅkāy (தேங்காய்)",}, // Cabbage
                    };
                    break;

                // Ten colours. Several rows reuse the same three colour words as choices, so each
                // row still contains exactly one copy of its own answer and two other colours.
                case 13:
                    //Colors Related
                    englishWords=new String[]{"White ?","Blue ?","Black ?","Yellow ?","Green ?","Grey ?", "Brown ?", "Red ?", "Purple ?", "Orange ?"};
                    tamilWords = new String[]{"Veḷḷai (வெள்ளை)", "Nīlam (நீலம்)", "Karuppu (கருப்பு)" ,"Mañcaḷ (மஞ்சள்)", "Paccai (பச்சை)", "Cāmpal (சாம்பல்)", "Paḻuppu (பழுப்பு)", "Civappu (சிவப்பு)","Ūtā (ஊதா)","Aaranju (ஆரஞ்சு)",};
                    translations = new String[][]{
                            {"Veḷḷai (வெள்ளை)", "Nīlam (நீலம்)", "Karuppu (கருப்பு)"},  // White
                            {"Karuppu (கருப்பு)","Nīlam (நீலம்)", "Mañcaḷ (மஞ்சள்)"},  // Blue
                            {"Mañcaḷ (மஞ்சள்)", "Veḷḷai (வெள்ளை)", "Karuppu (கருப்பு)"},  // Black
                            {"Mañcaḷ (மஞ்சள்)","Ūtā (ஊதா)", "Nīlam (நீலம்)"},  // Yellow
                            {"Ūtā (ஊதா)", "Paccai (பச்சை)", "Veḷḷai (வெள்ளை)"},  // Green
                            {"Cāmpal (சாம்பல்)","Paccai (பச்சை)", "Veḷḷai (வெள்ளை)"},  // Grey
                            {"Veḷḷai (வெள்ளை)", "Karuppu (கருப்பு)", "Paḻuppu (பழுப்பு)"},  // Brown
                            {"Nīlam (நீலம்)", "Civappu (சிவப்பு)", "Ūtā (ஊதா)"},  // Red
                            {"Paḻuppu (பழுப்பு)", "Ūtā (ஊதா)", "Mañcaḷ (மஞ்சள்)"},  // Purple
                            {"Nīlam (நீலம்)", "Civappu (சிவப்பு)", "Aaranju (ஆரஞ்சு)",}, // orange
                    };
                    break;

                // Reached for 0 to 8, negatives and anything above 13. As in the first
                // constructor, category is stored unchanged, so this set can report any of those
                // numbers.
                default:
                    //Birds Related
                    englishWords=new String[]{"Bird ?","Peacock ?","Parrot ?","Dove ?","Owl ?","Swan ?", "Eagle ?", "Cock ?", "Duck ?", "Sparrow ?"};
                    tamilWords = new String[]{"Paṟavai (பறவை)", "Mayil (மயில்)", "Kiḷi (கிளி)" ,"Puṟā (புறா)", "Āntai (ஆந்தை)", "Aṉṉam (அன்னம்)", "Kaḻuku (கழுகு)", "Cēval (சேவல்)","Vāttu (வாத்து)","Kuruvi (குருவி)",};
                    translations = new String[][]{
                            {"Paṟavai (பறவை)", "Yāṉai (யானை)", "Āntai (ஆந்தை)"},  // Bird
                            {"Māṭu (மாடு)", "Muyal (முயல்)", "Mayil (மயில்)"},  // Peacock
                            {"Kuruvi (குருவி)", "Kutirai (குதிரை)", "Kiḷi (கிளி)"},  // Parrot
                            {"Puṟā (புறா)", "Puli (புலி)u", "Cēval (சேவல்)"},  // Dove
                            {"Aṉṉam (அன்னம்)", "Kocu (கொசு)", "Āntai (ஆந்தை)"},  // Owl
                            {"Aṉṉam (அன்னம்)", "Nari (நரி)", "Mayil (மயில்)"},  // Swan
                            {"Kaṅkāru (கங்காரு)", "Pāmpu (பாம்பு)", "Kaḻuku (கழுகு)"},  // Eagle
                            {"Āntai (ஆந்தை)", "Kocu (கொசு)", "Cēval (சேவல்)"},  // Cock
                            {"Kaḻuku (கழுகு)", "Vāttu (வாத்து)", "Puli (புலி)"},  // Duck
                            {"Kuruvi (குருவி)", "Māṉ (மான்)", "Puṟā (புறா)"}, // Sparrow
                    };
                    break;
        }
    }
    /**
     * Returns tamilWords[index] for the loaded set. Every case, 0 to 12 and the default, runs the
     * same assignment, so the category switch never changes the result. The starting null is
     * overwritten on each path that reaches return, and an index outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getTamilWord(int index){
        String Word = null;
        switch (category){
            case 0:
                Word = tamilWords[index];
                break;
            case 1:
                Word = tamilWords[index];
                break;
            case 2:
                Word = tamilWords[index];
                break;
            case 3:
                Word = tamilWords[index];
                break;
            case 4:
                Word = tamilWords[index];
                break;
            case 5:
                Word = tamilWords[index];
                break;
            case 6:
                Word = tamilWords[index];
                break;
            case 7:
                Word = tamilWords[index];
                break;
            case 8:
                Word = tamilWords[index];
                break;
            case 9:
                Word = tamilWords[index];
                break;
            case 10:
                Word = tamilWords[index];
                break;
            case 11:
                Word = tamilWords[index];
                break;
            case 12:
                Word = tamilWords[index];
                break;
            default:
                Word = tamilWords[index];
                break;
        }
        return Word;
    }

    /**
     * Returns englishWords[index]. Categories 0 and 1 have no case of their own but reach the
     * default, which reads the same array, so the result depends only on index and the loaded set.
     * An index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    public String getEnglishWord(int index){
        String englishWord = null;
        switch (category){
            case 2:
                englishWord = englishWords[index];
                break;
            case 3:
                englishWord = englishWords[index];
                break;
            case 4:
                englishWord = englishWords[index];
                break;
            case 5:
                englishWord = englishWords[index];
                break;
            case 6:
                englishWord = englishWords[index];
                break;
            case 7:
                englishWord = englishWords[index];
                break;
            case 8:
                englishWord = englishWords[index];
                break;
            case 9:
                englishWord = englishWords[index];
                break;
            case 10:
                englishWord = englishWords[index];
                break;
            case 11:
                englishWord = englishWords[index];
                break;
            case 12:
                englishWord = englishWords[index];
                break;
            default:
                englishWord = englishWords[index];
                break;
        }
        return englishWord;
    }

    /**
     * Returns the first choice of row index, translations[index][0]. In category 1, index 2
     * returns the Yesterday word, which is that row's answer. Index 0 also returns the Yesterday
     * word, a distractor for Today, whose answer sits at position 1. The branches are identical,
     * so only the loaded set and index matter.
     */
    public String getFormOne(int index){
        String Form1 = null;
        switch (category){
            case 2:
                Form1 = translations[index][0];
                break;
            case 3:
                Form1 = translations[index][0];
                break;
            case 4:
                Form1 = translations[index][0];
                break;
            case 5:
                Form1 = translations[index][0];
                break;
            case 6:
                Form1 = translations[index][0];
                break;
            case 7:
                Form1 = translations[index][0];
                break;
            case 8:
                Form1 = translations[index][0];
                break;
            case 9:
                Form1 = translations[index][0];
                break;
            case 10:
                Form1 = translations[index][0];
                break;
            case 11:
                Form1 = translations[index][0];
                break;
            case 12:
                Form1 = translations[index][0];
                break;
            default:
                Form1 = translations[index][0];
                break;
        }
        return Form1;
    }

    /**
     * Returns the middle choice, translations[index][1]. In category 1 with index 0, that is the
     * answer for Today. In category 3 with index 6, it is the answer for twenty, since that row
     * lists the two-hundred word first. An index outside 0 to 9 throws before any column is read.
     */
    public String getFormTwo(int index){
        String Form2 = null;
        switch (category){
            case 2:
                Form2 = translations[index][1];
                break;
            case 3:
                Form2 = translations[index][1];
                break;
            case 4:
                Form2 = translations[index][1];
                break;
            case 5:
                Form2 = translations[index][1];
                break;
            case 6:
                Form2 = translations[index][1];
                break;
            case 7:
                Form2 = translations[index][1];
                break;
            case 8:
                Form2 = translations[index][1];
                break;
            case 9:
                Form2 = translations[index][1];
                break;
            case 10:
                Form2 = translations[index][1];
                break;
            case 11:
                Form2 = translations[index][1];
                break;
            case 12:
                Form2 = translations[index][1];
                break;
            default:
                Form2 = translations[index][1];
                break;
        }
        return Form2;
    }

    /**
     * Returns the last choice, translations[index][2]. Each row here has exactly three strings, so
     * column 2 is always in range once the row exists. In category 1, index 3 gives the Monday
     * answer. In the birds set, index 1 gives the peacock answer after two distractors.
     */
    public String getFormThree(int index){
        String Form3 = null;
        switch (category){
            case 2:
                Form3 = translations[index][2];
                break;
            case 3:
                Form3 = translations[index][2];
                break;
            case 4:
                Form3 = translations[index][2];
                break;
            case 5:
                Form3 = translations[index][2];
                break;
            case 6:
                Form3 = translations[index][2];
                break;
            case 7:
                Form3 = translations[index][2];
                break;
            case 8:
                Form3 = translations[index][2];
                break;
            case 9:
                Form3 = translations[index][2];
                break;
            case 10:
                Form3 = translations[index][2];
                break;
            case 11:
                Form3 = translations[index][2];
                break;
            case 12:
                Form3 = translations[index][2];
                break;
            default:
                Form3 = translations[index][2];
                break;
        }
        return Form3;
    }
}
