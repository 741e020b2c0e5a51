/*
 * Click callback that receives one chat menu and related data and returns a boolean.
 */
package com.dorlalio.im.interfaces;

import com.dorlalio.im.bean.IMChatMenu;

public interface IIMMenuOnClickCallBack {
    boolean onClick(IMChatMenu menu, Object data);
}
