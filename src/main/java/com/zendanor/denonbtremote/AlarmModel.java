/*
 * Holds storage for alarm items, bitmap slots, slot panels and a slot grid as plain fields, with
 * no behavior beyond allocating arrays. The static fields exist once for the whole process, while
 * each AlarmModel instance gets its own set of instance fields. The field initializers and the
 * constructor only create fixed-size arrays of AlarmItem and BitmapSlot. Each array element, like
 * each non-array reference field, starts null and stays null until something assigns it.
 */
package com.zendanor.denonbtremote;

import java.lang.reflect.Array;

class AlarmModel {
    /**
     * These fourteen statics are shared by all instances, so a value stored through one model is
     * seen through every other, and it stays after that model is gone.
     */
    static AlarmItem sharedAlarm1;
    static AlarmItem sharedAlarm2;
    static AlarmItem sharedAlarm3;
    static AlarmItem sharedAlarm4;
    static AlarmItem sharedAlarm5;
    static AlarmItem sharedAlarm6;
    static AlarmItem sharedAlarm7;
    static AlarmItem sharedAlarm8;
    static AlarmItem sharedAlarm9;
    static AlarmItem sharedAlarm10;
    static AlarmItem sharedAlarm11;
    static AlarmItem sharedAlarm12;
    static AlarmItem sharedAlarm13;
    static AlarmItem sharedAlarm14;
    /**
     * The instance fields below are independent references, even though their declarations are
     * interleaved. The constructor sets none of them, so each one is null when a model is built.
     */
    AlarmItem alarm1;
    BitmapSlot slot1;
    AlarmItem alarm2;
    AlarmItem alarm3;
    BitmapSlot slot2;
    AlarmItem alarm4;
    BitmapSlot slot3;
    BitmapSlot slot4;
    AlarmItem alarm5;
    BitmapSlot slot5;
    BitmapSlot slot6;
    AlarmItem alarm6;
    BitmapSlot slot7;
    BitmapSlot slot8;
    AlarmItem alarm7;
    BitmapSlot slot9;
    BitmapSlot slot10;
    AlarmItem alarm8;
    BitmapSlot slot11;
    BitmapSlot slot12;
    AlarmItem alarm9;
    BitmapSlot slot13;
    BitmapSlot slot14;
    AlarmItem alarm10;
    BitmapSlot slot15;
    BitmapSlot slot16;
    AlarmItem alarm11;
    BitmapSlot slot17;
    BitmapSlot slot18;
    AlarmItem alarm12;
    BitmapSlot slot19;
    BitmapSlot slot20;
    AlarmItem alarm13;
    BitmapSlot slot21;
    BitmapSlot slot22;
    AlarmItem alarm14;
    BitmapSlot slot23;
    BitmapSlot slot24;
    AlarmItem alarm15;
    BitmapSlot slot25;
    BitmapSlot slot26;
    AlarmItem alarm16;
    BitmapSlot slot27;
    BitmapSlot slot28;
    AlarmItem alarm17;
    BitmapSlot slot29;
    AlarmItem alarm18;
    BitmapSlot slot30;
    /**
     * This class never assigns the SlotPanel fields, so they start null.
     */
    SlotPanel panel1;
    BitmapSlot slot31;
    SlotPanel panel2;
    SlotPanel panel3;
    BitmapSlot slot32;
    SlotPanel panel4;
    BitmapSlot slot33;
    SlotPanel panel5;
    BitmapSlot slot34;
    BitmapSlot slot35;
    BitmapSlot slot36;
    SlotPanel panel6;
    BitmapSlot slot37;
    BitmapSlot slot38;
    SlotPanel panel7;
    BitmapSlot slot39;
    BitmapSlot slot40;
    SlotPanel panel8;
    BitmapSlot slot41;
    BitmapSlot slot42;
    AlarmItem alarm19;
    SlotPanel panel9;
    BitmapSlot slot43;
    BitmapSlot slot44;
    AlarmItem alarm20;
    SlotPanel panel10;
    BitmapSlot slot45;
    BitmapSlot slot46;
    AlarmItem alarm21;
    SlotPanel panel11;
    BitmapSlot slot47;
    AlarmItem alarm22;
    /**
     * This single SlotGrid reference is not assigned here, so it also starts null.
     */
    SlotGrid slotGrid;
    BitmapSlot slot48;
    AlarmItem alarm23;
    SlotPanel panel12;
    BitmapSlot slot49;
    AlarmItem alarm24;
    SlotPanel panel13;
    BitmapSlot slot50;
    BitmapSlot slot51;
    AlarmItem alarm25;
    SlotPanel panel14;
    AlarmItem alarm26;
    BitmapSlot slot52;
    AlarmItem alarm27;
    AlarmItem alarm28;
    AlarmItem alarm29;
    BitmapSlot slot53;
    AlarmItem alarm30;
    AlarmItem alarm31;
    AlarmItem alarm32;
    BitmapSlot slot54;
    BitmapSlot slot55;
    AlarmItem alarm33;
    AlarmItem alarm34;
    BitmapSlot slot56;
    BitmapSlot slot57;
    AlarmItem alarm35;
    AlarmItem alarm36;
    BitmapSlot slot58;
    BitmapSlot slot59;
    AlarmItem alarm37;
    AlarmItem alarm38;
    BitmapSlot slot60;
    BitmapSlot slot61;
    AlarmItem alarm39;
    AlarmItem alarm40;
    BitmapSlot slot62;
    AlarmItem alarm41;
    AlarmItem alarm42;
    BitmapSlot slot63;
    AlarmItem alarm43;
    AlarmItem alarm44;
    BitmapSlot slot64;
    AlarmItem alarm45;
    BitmapSlot slot65;
    AlarmItem alarm46;
    AlarmItem alarm47;
    BitmapSlot slot66;
    AlarmItem alarm48;
    AlarmItem alarm49;
    AlarmItem alarm50;
    AlarmItem alarm51;
    BitmapSlot slot67;
    AlarmItem alarm52;
    AlarmItem alarm53;
    BitmapSlot slot68;
    AlarmItem alarm54;
    AlarmItem alarm55;
    BitmapSlot slot69;
    AlarmItem alarm56;
    AlarmItem alarm57;
    BitmapSlot slot70;
    AlarmItem alarm58;
    AlarmItem alarm59;
    BitmapSlot slot71;
    BitmapSlot slot72;
    AlarmItem alarm60;
    BitmapSlot slot73;
    AlarmItem alarm61;
    AlarmItem alarm62;
    BitmapSlot slot74;
    BitmapSlot slot75;
    /**
     * The item FileItemClickListener clears when a file is opened, the alarm setting text and the
     * album art slot the main view draws. The view fills them.
     */
    static AlarmItem instance;
    AlarmItem alarmSetting;
    BitmapSlot artSlot;
    /**
     * Field initializers run before the constructor body, so alarms (4 entries, indexes 0 to 3)
     * and slotList1 (2 entries, indexes 0 to 1) already exist when the constructor starts.
     */
    AlarmItem[] alarms = new AlarmItem[4];
    BitmapSlot[] slotList1 = new BitmapSlot[2];
    /**
     * The constructor allocates this as a full 2 by 2 grid: both rows exist and all four cells are
     * null.
     */
    BitmapSlot[][] slotMatrix;
    /**
     * slotList2 through slotList63 stay null until the constructor body runs, so no field
     * initializer may read them.
     */
    BitmapSlot[] slotList2;
    BitmapSlot[] slotList3;
    BitmapSlot[] slotList4;
    BitmapSlot[] slotList5;
    BitmapSlot[] slotList6;
    BitmapSlot[] slotList7;
    BitmapSlot[] slotList8;
    BitmapSlot[] slotList9;
    BitmapSlot[] slotList10;
    BitmapSlot[] slotList11;
    BitmapSlot[] slotList12;
    BitmapSlot[] slotList13;
    BitmapSlot[] slotList14;
    BitmapSlot[] slotList15;
    BitmapSlot[] slotList16;
    BitmapSlot[] slotList17;
    BitmapSlot[] slotList18;
    BitmapSlot[] slotList19;
    BitmapSlot[] slotList20;
    BitmapSlot[] slotList21;
    BitmapSlot[] slotList22;
    BitmapSlot[] slotList23;
    BitmapSlot[] slotList24;
    BitmapSlot[] slotList25;
    BitmapSlot[] slotList26;
    BitmapSlot[] slotList27;
    BitmapSlot[] slotList28;
    BitmapSlot[] slotList29;
    BitmapSlot[] slotList30;
    BitmapSlot[] slotList31;
    BitmapSlot[] slotList32;
    BitmapSlot[] slotList33;
    BitmapSlot[] slotList34;
    BitmapSlot[] slotList35;
    BitmapSlot[] slotList36;
    BitmapSlot[] slotList37;
    BitmapSlot[] slotList38;
    BitmapSlot[] slotList39;
    BitmapSlot[] slotList40;
    BitmapSlot[] slotList41;
    BitmapSlot[] slotList42;
    BitmapSlot[] slotList43;
    BitmapSlot[] slotList44;
    BitmapSlot[] slotList45;
    BitmapSlot[] slotList46;
    BitmapSlot[] slotList47;
    BitmapSlot[] slotList48;
    BitmapSlot[] slotList49;
    BitmapSlot[] slotList50;
    BitmapSlot[] slotList51;
    BitmapSlot[] slotList52;
    BitmapSlot[] slotList53;
    BitmapSlot[] slotList54;
    BitmapSlot[] slotList55;
    BitmapSlot[] slotList56;
    BitmapSlot[] slotList57;
    BitmapSlot[] slotList58;
    BitmapSlot[] slotList59;
    BitmapSlot[] slotList60;
    BitmapSlot[] slotList61;
    BitmapSlot[] slotList62;
    BitmapSlot[] slotList63;
    /**
     * This is allocated as 4 rows of 2 cells, so the first index runs from 0 to 3 and the second
     * from 0 to 1.
     */
    BitmapSlot[][] dslot;

    /**
     * The constructor only allocates arrays and fills no element, so any slot read right after
     * construction gives null. Indexing past an array's length throws
     * ArrayIndexOutOfBoundsException.
     */
    AlarmModel() {
        // With two dimensions, Array.newInstance builds every row, unlike new BitmapSlot[2][],
        // which would leave the rows null. The cast is needed because Array.newInstance returns
        // Object.
        this.slotMatrix = (BitmapSlot[][]) Array.newInstance(BitmapSlot.class, 2, 2);
        // Most lists hold 2 slots. The exceptions are slotList14 (6), slotList15 (7), slotList18,
        // 25, 29 and 33 (3 each), and slotList34 and 35 (5 each).
        this.slotList2 = new BitmapSlot[2];
        this.slotList3 = new BitmapSlot[2];
        this.slotList4 = new BitmapSlot[2];
        this.slotList5 = new BitmapSlot[2];
        this.slotList6 = new BitmapSlot[2];
        this.slotList7 = new BitmapSlot[2];
        this.slotList8 = new BitmapSlot[2];
        this.slotList9 = new BitmapSlot[2];
        this.slotList10 = new BitmapSlot[2];
        this.slotList11 = new BitmapSlot[2];
        this.slotList12 = new BitmapSlot[2];
        this.slotList13 = new BitmapSlot[2];
        // Six entries, indexes 0 to 5.
        this.slotList14 = new BitmapSlot[6];
        // Seven entries, indexes 0 to 6.
        this.slotList15 = new BitmapSlot[7];
        this.slotList16 = new BitmapSlot[2];
        this.slotList17 = new BitmapSlot[2];
        this.slotList18 = new BitmapSlot[3];
        this.slotList19 = new BitmapSlot[2];
        this.slotList20 = new BitmapSlot[2];
        this.slotList21 = new BitmapSlot[2];
        this.slotList22 = new BitmapSlot[2];
        this.slotList23 = new BitmapSlot[2];
        this.slotList24 = new BitmapSlot[2];
        this.slotList25 = new BitmapSlot[3];
        this.slotList26 = new BitmapSlot[2];
        this.slotList27 = new BitmapSlot[2];
        this.slotList28 = new BitmapSlot[2];
        this.slotList29 = new BitmapSlot[3];
        this.slotList30 = new BitmapSlot[2];
        this.slotList31 = new BitmapSlot[2];
        this.slotList32 = new BitmapSlot[2];
        this.slotList33 = new BitmapSlot[3];
        // slotList34 and slotList35 get five entries each, indexes 0 to 4.
        this.slotList34 = new BitmapSlot[5];
        this.slotList35 = new BitmapSlot[5];
        this.slotList36 = new BitmapSlot[2];
        this.slotList37 = new BitmapSlot[2];
        this.slotList38 = new BitmapSlot[2];
        this.slotList39 = new BitmapSlot[2];
        this.slotList40 = new BitmapSlot[2];
        this.slotList41 = new BitmapSlot[2];
        this.slotList42 = new BitmapSlot[2];
        this.slotList43 = new BitmapSlot[2];
        this.slotList44 = new BitmapSlot[2];
        this.slotList45 = new BitmapSlot[2];
        this.slotList46 = new BitmapSlot[2];
        this.slotList47 = new BitmapSlot[2];
        this.slotList48 = new BitmapSlot[2];
        this.slotList49 = new BitmapSlot[2];
        this.slotList50 = new BitmapSlot[2];
        this.slotList51 = new BitmapSlot[2];
        this.slotList52 = new BitmapSlot[2];
        this.slotList53 = new BitmapSlot[2];
        this.slotList54 = new BitmapSlot[2];
        this.slotList55 = new BitmapSlot[2];
        this.slotList56 = new BitmapSlot[2];
        this.slotList57 = new BitmapSlot[2];
        this.slotList58 = new BitmapSlot[2];
        this.slotList59 = new BitmapSlot[2];
        this.slotList60 = new BitmapSlot[2];
        this.slotList61 = new BitmapSlot[2];
        this.slotList62 = new BitmapSlot[2];
        this.slotList63 = new BitmapSlot[2];
        // This has the same form as slotMatrix: all four rows of two cells exist at once, so no
        // row needs a separate allocation before use.
        this.dslot = (BitmapSlot[][]) Array.newInstance(BitmapSlot.class, 4, 2);
    }
}
