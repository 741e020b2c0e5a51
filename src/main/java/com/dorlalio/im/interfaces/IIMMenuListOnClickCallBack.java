/*
 * Click callback that receives a list of chat menus and related data and returns a boolean.
 */
package com.dorlalio.im.interfaces;

import com.dorlalio.im.bean.IMChatMenu;

import java.util.List;

public interface IIMMenuListOnClickCallBack {
    boolean onClick(List<IMChatMenu> menu, Object data);
}
