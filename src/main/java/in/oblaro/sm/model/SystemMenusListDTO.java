package in.oblaro.sm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java Bean Class for marshaling and unmarshaling of a list of system menus.
 * </p>
 */
@XmlRootElement(name = "menulist")
public class SystemMenusListDTO {

    /**
     * Package-private field with an empty default so a list with no menus still marshals as an
     * empty wrapper.
     */
    List<SystemMenuDTO> menu = new ArrayList<>();

    /**
     * Gets the menu.
     *
     * @return the menu
     */
    public List<SystemMenuDTO> getMenu() {
        return menu;
    }

    /**
     * Sets the menu.
     *
     * @param menu the menu to set
     */
    @XmlElementWrapper(name = "menus")
    @XmlElement(name = "menu")

    public void setMenu(List<SystemMenuDTO> menu) {
        this.menu = menu;
    }


}
