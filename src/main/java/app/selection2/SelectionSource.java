/*
 * Gives a party monster and accepts a new item list.
 */
package app.selection2;

import com.teltatec.damage2.PartyMonster;

import java.util.ArrayList;

public interface SelectionSource {
    PartyMonster getPartyMonster();

    void setItems(ArrayList items);
}
