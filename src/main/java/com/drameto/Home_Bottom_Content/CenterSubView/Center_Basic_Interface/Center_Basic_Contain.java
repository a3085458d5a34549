/*
 * Hosts a left navigation bar and one channel sub-page at a time, chosen by channel type, device
 * model and the last page the user picked. Each sub-page is built once by its sub_* factory,
 * cached in a field, and swapped in by addNewView when navChangeAt picks a nav type. Channel data
 * and every update_* call go down to whichever page is current, and events raised by the pages
 * come back through the sub_* callbacks to contain_listener. Fill sub_nav_types with the add_Sub_*
 * calls and set channel_type first, then call addNavByChannelType, because navChangeAt reads the
 * list and tap_to_Nav uses nav_bar.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_EffectType;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Player;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_PreView;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Record;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Blank;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;

import java.util.ArrayList;

/**
 * Implements both listener interfaces so that taps on the nav bar arrive in navChangeAt and events
 * from the sub-pages arrive in the sub_* callbacks, tap_to_Nav and peqByPass_Change, all on this
 * one object.
 */
public class Center_Basic_Contain extends UIView implements Center_Sub_Nav_Bar.Center_Sub_Nav_BarListener, Center_Sub_Basic_View.Center_Sub_Basic_Listener{

    //    属性
    public KSEnum.ChannelType channel_type;
    /**
     * Created in addNavByChannelType. layoutSubviews skips all layout while it is null, and
     * tap_to_Nav calls it without a check, so it must exist before any channel is displayed.
     */
    Center_Sub_Nav_Bar nav_bar;
    /**
     * The single sub-page attached as a child. It stays null until the first addNewView, and every
     * update_* forwarder below dereferences it without a check.
     */
    protected Center_Sub_Basic_View currentView;
    /**
     * The pages this container offers, in the order the add_Sub_* calls were made. The first entry
     * is the fallback in navChangeAt. The same list object is handed to the preview page, which
     * sees later additions.
     */
    protected ArrayList<Center_Sub_Nav_Bar.Sub_Nav_Type> sub_nav_types = new ArrayList<>();
    /**
     * Implemented by the owner of this container to hear about changes made inside a sub-page.
     * back_Home is the one method not tied to a ChannelItem; navChangeAt uses it for the DCA tap
     * on some devices.
     */
    public interface Center_Contain_Listener {
        void gateByPass_Change(ChannelItem item);
        void compByPassState_Change(ChannelItem item);
        void peqByPass_Change(ChannelItem item);
        void phantom48v_Change(ChannelItem item);
        void linkState_Change(ChannelItem item);
        void channelName_Change(ChannelItem item);
        void panChange(ChannelItem item);
        void copy_Change(ChannelItem item);
        void update_Homebar_mute(ChannelItem item);
        void homeSeek_Router(ChannelItem item);
        void back_Home();

    }
    /**
     * May stay null. Each forwarding callback checks it first, so events are dropped rather than
     * failing when no listener is set.
     */
    protected Center_Contain_Listener contain_listener;
    /**
     * The channel most recently given to updateChannelDataDispaly. addNewView pushes it into each
     * page it shows, so a page switched in later still shows this channel.
     */
    protected ChannelItem channel_item;
    /**
     * 根据设备的不同 点击nav 发生的改变不一样
     */
    boolean tap_by_delegate = true;
    public Center_Basic_Contain(Context context) {
        super(context);
    }

    /**
     * 导航栏菜单对应的子模块列表
     */

    public void add_Sub_Assign() {
        // Each add_Sub_* appends one nav type, and the call order sets the list order. For
        // example, add_Sub_Peq then add_Sub_Gate gives [Peq, Gate], and Peq becomes the fallback
        // page. Calling the same method twice adds a duplicate entry, because the list does not
        // check for one.
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Assign);
    }

    public void add_Sub_Comp() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Comp);
    }

    public void add_Sub_Config() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Config);
    }

    public void add_Sub_Copy() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Copy);
    }

    public void add_Sub_Dca() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Dca);
    }
    public void add_Sub_Effect() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Effect);
    }
    public void add_Sub_EffectType() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_EffectType);
    }

    public void add_Sub_Gate() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Gate);
    }

    public void add_Sub_Geq() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Geq);
    }

    public void add_Sub_Peq() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Peq);
    }

    //    usb播放
    public void add_Sub_Player() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Player);
    }
//     录音

    public void add_Sub_Record() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Record);
    }

//    预置
    public void add_Sub_Preset() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preset);
    }
 //    预览
    public void add_Sub_PreView() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview);
    }

//    空白页
    public void add_Sub_Blank() {
        // The blank page is listed under Sub_Nav_Type_None, and navChangeAt and lazy_load map that
        // type to sub_Blank.
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None);
    }
    //    私有
    Center_Sub_Comm_Assign assign;

    /**
     * Every sub_* factory follows this pattern: build the page on the first call, keep it in the
     * field and return that same instance afterwards, so a page keeps its state across nav
     * switches. This factory sets no delegate, so the assign page reports nothing back through
     * this container.
     */
    Center_Sub_Comm_Assign sub_Assign() {
        if (assign == null) {
            assign = new Center_Sub_Comm_Assign(context);
            // channel_type is read only when the page is first built. Changing channel_type later
            // does not reach a page that is already cached, as far as this class goes.
            assign.setChannelType(channel_type);
        }
        return assign;
    }



    Center_Sub_Comm_Comp comp;
    Center_Sub_Comm_Comp sub_Comp() {
        if (comp == null) {
            comp = new Center_Sub_Comm_Comp(context);
            comp.setChannelType(channel_type);
            // With this container as delegate, a comp bypass change from the page comes back
            // through sub_CompByPass_Change to contain_listener.compByPassState_Change.
            comp.setSub_Delegate(this);
        }
        return comp;
    }
    Center_Sub_Comm_Config setup;

    Center_Sub_Comm_Config sub_Config() {
        if (setup == null) {
            setup = new Center_Sub_Comm_Config(context);
            setup.setChannelType(channel_type);
            setup.setSub_Delegate(this);
        }
        return setup;
    }
    Center_Sub_Comm_Copy copy;
    Center_Sub_Comm_Copy sub_Copy() {
        if (copy == null) {
            copy = new Center_Sub_Comm_Copy(context);
            copy.setChannelType(channel_type);
            // Copy changes from this page come back through sub_Copy_Change and go on to
            // contain_listener.copy_Change.
            copy.setSub_Delegate(this);
        }
        return copy;
    }




    Center_Sub_Comm_Dca dca;

    Center_Sub_Comm_Dca sub_Dca() {
        if (dca == null) {
            dca = new Center_Sub_Comm_Dca(context);
            dca.setChannelType(channel_type);
            // DCA mute changes come back through sub_DcaMute_Change. The cached instance is also
            // what navChangeAt checks with getParent to tell whether the DCA page is already
            // showing.
            dca.setSub_Delegate(this);
        }
        return dca;
    }


    Center_Sub_Comm_Effect effect;

    Center_Sub_Comm_Effect sub_Effect() {
        if (effect == null) {
            effect = new Center_Sub_Comm_Effect(context);
            effect.setChannelType(channel_type);
            effect.setSub_Delegate(this);
        }
        return effect;
    }

    Center_Sub_Comm_EffectType effect_type;
    Center_Sub_Comm_EffectType sub_Effect_Type() {
        if (effect_type == null) {
            effect_type = new Center_Sub_Comm_EffectType(context);
            effect_type.setChannelType(channel_type);
            effect_type.setSub_Delegate(this);
            // Besides building the view, the first creation sends a request for the effect type
            // list. The null check means it goes out only once per container, whether the page is
            // first made by navigation or by lazy_load.
            KSShareSend.fx_EffectTypes();
        }
        return effect_type;
    }



    Center_Sub_Comm_Gate gate;

    Center_Sub_Comm_Gate sub_Gate() {
        if (gate == null) {
            gate = new Center_Sub_Comm_Gate(context);
            gate.setChannelType(channel_type);
            // Gate bypass changes come back through sub_GateByPass_Change to
            // contain_listener.gateByPass_Change.
            gate.setSub_Delegate(this);
        }
        return gate;
    }


    Center_Sub_Comm_Geq geq;

    Center_Sub_Comm_Geq sub_Geq() {
        if (geq == null) {
            geq = new Center_Sub_Comm_Geq(context);
            // Like assign, record, preset and blank, this factory sets no delegate on the page.
            geq.setChannelType(channel_type);
        }
        return geq;
    }

    Center_Sub_Comm_Peq peq;

    Center_Sub_Comm_Peq sub_Peq() {
        if (peq == null) {
            peq = new Center_Sub_Comm_Peq(context);
            peq.setChannelType(channel_type);
            // With the delegate set, PEQ bypass changes reach peqByPass_Change below.
            peq.setSub_Delegate(this);
        }
        return peq;
    }


    Center_Sub_Comm_Player player;

    Center_Sub_Comm_Player sub_Player() {
        if (player == null) {
            player = new Center_Sub_Comm_Player(context);
            player.setChannelType(channel_type);
            // On first creation for the TF10, TF12 and MG12 models, the factory also asks the
            // device for the USB music list starting at "/". Other models get the page with no
            // request.
            switch (DeviceItem.device_type) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    KSShareSend.usb_Music_List("/");
                    break;
                default:
                    break;
            }
        }
        return player;
    }
    Center_Sub_Comm_Record record;
    Center_Sub_Comm_Record sub_Record() {
        if (record == null) {
            record = new Center_Sub_Comm_Record(context);
            record.setChannelType(channel_type);
        }
        return record;
    }

    Center_Sub_Comm_Preset preset;
    Center_Sub_Comm_Preset sub_Preset() {
        if (preset == null) {
            preset = new Center_Sub_Comm_Preset(context);
            preset.setChannelType(channel_type);
        }
        return preset;
    }

    Center_Sub_Comm_PreView preview;
    Center_Sub_Comm_PreView sub_PreView() {
        if (preview == null) {
            preview = new Center_Sub_Comm_PreView(context);
            preview.setSub_Delegate(this);
            // This is a reference to the same list, not a copy, so the preview page always sees
            // this container's current nav types.
            preview.sub_nav_types = sub_nav_types;
            preview.setChannelType(channel_type);
        }
        return preview;
    }

    Center_Sub_Basic_Blank blank;
    Center_Sub_Basic_Blank sub_Blank() {
        if (blank == null) {
            blank = new Center_Sub_Basic_Blank(context);
            blank.setChannelType(channel_type);
        }
        return blank;
    }

//    方法
    public void updateChannelDataDispaly(ChannelItem channel_item) {
        // Stored before navigating, so that addNewView, reached through tap_to_Nav, can already
        // push this channel into the page it shows.
        this.channel_item = channel_item;
        // Picks the page from the channel type and, for Monitor and USB channels, the device
        // model. For example, a USB channel on a TQ18 asks for Player and on any other model asks
        // for Preview. If the chosen type is not in sub_nav_types, navChangeAt falls back to the
        // first entry.
        switch (channel_type) {
            case ChannelType_None:
                tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None);
                // addNewView has already pushed channel_item when the page changed; this call
                // refreshes the current page again even when it did not change.
                currentView.updateChannelDataDispaly(channel_item);
                break;
            case ChannelType_DCA:
                tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Dca);
                currentView.updateChannelDataDispaly(channel_item);
                break;
            case ChannelType_CUE:
                tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None);
                currentView.updateChannelDataDispaly(channel_item);
                break;
            case ChannelType_Monitor:
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:
                    case DeviceType_Default:
                    case DeviceType_LJYZY_20:
                        tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview);
                        currentView.updateChannelDataDispaly(channel_item);
                        break;
                    default:
                        tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None);
                        currentView.updateChannelDataDispaly(channel_item);
                        break;
                }
                break;
            case ChannelType_USB:
                switch (DeviceItem.device_type) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                    case DeviceType_TQ18:
                    case DeviceType_TQ22:
                        tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Player);
                        currentView.updateChannelDataDispaly(channel_item);
                         break;
                    default:
                        tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview);
                        currentView.updateChannelDataDispaly(channel_item);
                         break;
                }
                break;
            default:
                // ProHandle.pre_nav_type is a static shared value holding the last page any
                // container resolved. For example, if the user was on Gate and the next channel's
                // list also holds Gate, Gate is shown again; otherwise Preview is requested.
                if (sub_nav_types.contains(ProHandle.pre_nav_type)) {
                    tap_to_Nav(ProHandle.pre_nav_type);
                } else {
                    tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview);
                }
                currentView.updateChannelDataDispaly(channel_item);
                break;
        }

    }





    public void updateChannelType(ChannelItem channel_item) {
        // Changing the channel type takes the same path as a data update, so the page is chosen
        // again from the new channel's type.
        updateChannelDataDispaly(channel_item);
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The nav bar sits below the top bar, at y = left_top_barH + app_mini_space, and fills the
        // height left over.
        if (nav_bar != null) {
            org_x = 0;
            org_y = UILogic.left_top_barH + UILogic.app_mini_space;
            size_w = UILogic.left_top_barW;
            size_h = height - org_y;
            nav_bar.setFrame_2(org_x, org_y, size_w, size_h);

            if (currentView != null) {
                // The page starts at the nav bar's right edge and spans the full height. Its width
                // leaves an app_mini_space margin on the right: with width 1000, max_x 120 and a
                // margin of 5, size_w is 875.
                org_x = nav_bar.max_x;
                org_y = 0;
                size_w = width - UILogic.app_mini_space - org_x;
                size_h = height;
                currentView.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }
    }


    public void addNavByChannelType(ArrayList<Center_Sub_Nav_Bar.Sub_Nav_Type> sub_nav_types) {
        // The bar is built from the list passed in, while navChangeAt checks the sub_nav_types
        // field, so callers normally pass that field. Each call creates a new bar, adds it and
        // replaces the reference.
        nav_bar = new Center_Sub_Nav_Bar(context, sub_nav_types);
        nav_bar.channel_type = channel_type;
        addView(nav_bar);
        // The listener is attached after the bar is added, so taps on it arrive in navChangeAt.
        nav_bar.setNav_BarListener(this);
    }


    @Override
    public void navChangeAt(Center_Sub_Nav_Bar.Sub_Nav_Type sub_nav_type) {

        // Any type not offered by this container is replaced by the first listed one. If the list
        // is empty, get(0) throws IndexOutOfBoundsException.
        if (!sub_nav_types.contains(sub_nav_type)) {
            sub_nav_type = sub_nav_types.get(0);
        }
        // Saved before the page switch, so that tap_to_Nav can highlight the resolved type on the
        // bar and updateChannelDataDispaly can restore it for the next channel.
        ProHandle.pre_nav_type = sub_nav_type;
        switch (sub_nav_type) {
            case Sub_Nav_Type_Assign:
                addNewView(sub_Assign());
                break;
            case Sub_Nav_Type_Peq:
                addNewView(sub_Peq());
                break;
            case Sub_Nav_Type_Gate:
                addNewView(sub_Gate());
                break;
            case Sub_Nav_Type_Comp:
                addNewView(sub_Comp());
                break;
            case Sub_Nav_Type_Config:
                addNewView(sub_Config());
                break;
            case Sub_Nav_Type_Player:
                addNewView(sub_Player());
                break;
            case Sub_Nav_Type_Record:
                addNewView(sub_Record());
                break;
            case Sub_Nav_Type_Preset:
                addNewView(sub_Preset());
                break;
            case Sub_Nav_Type_Preview:
                addNewView(sub_PreView());
                break;
            case Sub_Nav_Type_Dca:
                // On these four models, a DCA tap behaves like a toggle. If the DCA page is
                // already attached and the tap came from the nav bar, with tap_by_delegate still
                // true, the container asks the listener to go back home and leaves the view
                // unchanged. Programmatic navigation through tap_to_Nav clears the flag first, so
                // it always shows the page.
                switch (DeviceItem.device_type) {
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                        if (sub_Dca().getParent() != null && tap_by_delegate) {
                            if (this.contain_listener != null) {
                                contain_listener.back_Home();
                            }
                            // The flag is reset here too, because the early return skips the reset
                            // at the end of the method.
                            tap_by_delegate = true;
                            return;
                        } else {
                            addNewView(sub_Dca());
                            tap_by_delegate = true;
                        }
                        break;
                    default:
                        addNewView(sub_Dca());
                        tap_by_delegate = true;
                        break;
                }
                break;
            case Sub_Nav_Type_Geq:
                addNewView(sub_Geq());
                break;
            case Sub_Nav_Type_Effect:
                addNewView(sub_Effect());
                break;
            case Sub_Nav_Type_EffectType:
                addNewView(sub_Effect_Type());
                break;
            case Sub_Nav_Type_Copy:
                addNewView(sub_Copy());
                break;
            case Sub_Nav_Type_None:
                addNewView(sub_Blank());
                break;
                default:
                break;
        }
        // Resetting the flag means only the navigation that immediately follows tap_to_Nav is
        // treated as programmatic.
        tap_by_delegate = true;
    }



    /**
     * Pre-builds every page listed in sub_nav_types, so later switches only attach cached views.
     * The background thread only posts work: each page is created inside runOnUiThread, because
     * views must be built on the UI thread. Factory side effects, such as the effect type and USB
     * list requests, can fire here.
     */
    public void lazy_load() {
        // The cast assumes this view was created with an Activity context. Any other context
        // throws ClassCastException.
        Activity activity = (Activity)getContext();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < sub_nav_types.size(); i++) {
                    // The runnable runs later, so it needs its own effectively final copy of the
                    // loop index.
                    int gc_index = i;
                    activity.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            // The list is read when the runnable runs, not when it was posted.
                            // Changing sub_nav_types in between can shift which type each index
                            // names.
                            Center_Sub_Nav_Bar.Sub_Nav_Type sub_nav_type = sub_nav_types.get(gc_index);
                            switch (sub_nav_type) {
                                case Sub_Nav_Type_Assign:
                                    sub_Assign();
                                    break;
                                case Sub_Nav_Type_Peq:
                                    sub_Peq();
                                    break;
                                case Sub_Nav_Type_Gate:
                                    sub_Gate();
                                    break;
                                case Sub_Nav_Type_Comp:
                                    sub_Comp();
                                    break;
                                case Sub_Nav_Type_Config:
                                    sub_Config();
                                    break;
                                case Sub_Nav_Type_Player:
                                    sub_Player();
                                    break;
                                case Sub_Nav_Type_Record:
                                    sub_Record();
                                    break;
                                case Sub_Nav_Type_Preset:
                                    sub_Preset();
                                    break;
                                case Sub_Nav_Type_Preview:
                                    sub_PreView();
                                    break;
                                case Sub_Nav_Type_Effect:
                                    sub_Effect();
                                    break;
                                case Sub_Nav_Type_EffectType:
                                    sub_Effect_Type();
                                    break;
                                case Sub_Nav_Type_Dca:
                                    sub_Dca();
                                    break;
                                case Sub_Nav_Type_Geq:
                                    sub_Geq();
                                    break;
                                case Sub_Nav_Type_Copy:
                                    sub_Copy();
                                    break;
                                case Sub_Nav_Type_None:
                                    sub_Blank();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                }
            }
        });
        thread.start();
    }




    /**
     * Detaches the previous page without destroying it; it stays cached in its field for reuse.
     * The new page becomes currentView before its frame is set.
     */
    public void addNewView(Center_Sub_Basic_View view) {
        if (currentView != null) {
            removeView(currentView);
        }
        addView(view);
        currentView = view;
        // Positions the page using left_top_barW as its left edge, and the next layoutSubviews
        // places it again from nav_bar.max_x. org_x, org_y, size_w and size_h are frame scratch
        // values from UIView, shared with layoutSubviews.
        org_x = UILogic.left_top_barW;
        org_y = 0;
        size_w = width - UILogic.app_mini_space - org_x;
        size_h = height;
        currentView.setFrame_2(org_x, org_y, size_w, size_h);

        // Before any channel has been displayed, the page is shown without data.
        if (channel_item != null) {
            currentView.updateChannelDataDispaly(channel_item);
        }
    }


//    方法


    public void update_Comp_Elect(ChannelItem channel_item) {
        // From here on, each update_* method passes the device's latest state to whichever page is
        // current; the page type decides what it does with it. All of them dereference
        // currentView, so they should only be called once a page has been shown.
        currentView.update_Comp_Elect(channel_item);
    }


    public void updateHomeSeekBar(ChannelItem channel_item, RouterItem item) {
        currentView.updateHomeSeekBar(channel_item, item);
    }

    public void update_Gate_Slider(ChannelItem channel_item, int type) {
        currentView.update_Gate_Slider(channel_item, type);
    }

    public void update_Gate_Btn(ChannelItem channel_item, int type) {
        currentView.update_Gate_Btn(channel_item, type);
    }

    public void update_Comp_Slider(ChannelItem channel_item, int type) {
        currentView.update_Comp_Slider(channel_item, type);
    }

    public void update_Comp_Btn(ChannelItem channel_item, int type) {
        currentView.update_Comp_Btn(channel_item, type);
    }

    public void update_Setup(ChannelItem channel_item, int type) {
        currentView.update_Setup(channel_item, type);
    }

    public void update_Geq_Seek_Bar(ChannelItem channel_item, int index) {
        // index is passed straight through; its meaning and range are up to the GEQ page.
        currentView.update_Geq_Seek_Bar(channel_item, index);
    }

    public void update_Geq_Btn(ChannelItem channel_item, int index) {
        currentView.update_Geq_Btn(channel_item, index);
    }

    public void update_Rec_Bus_Btn(ChannelItem channel_item, int index) {
        currentView.update_Rec_Bus_Btn(channel_item, index);
    }
    public void update_Rec_State(ChannelItem channel_item) {
        currentView.update_Rec_State(channel_item);
    }

    public void update_Rec_Time(ChannelItem channel_item) {
        currentView.update_Rec_Time(channel_item);
    }

    public void update_Effect_Type(ChannelItem channel_item) {
        currentView.update_Effect_Type(channel_item);
    }


    public void update_Effect_Btn(ChannelItem channel_item) {
        currentView.update_Effect_Btn(channel_item);
    }

    public void update_Effect_Slider(ChannelItem channel_item, int effect_id, float data) {
        // The effect value arrives here as a float already decoded by the caller and is handed on
        // unchanged.
        currentView.update_Effect_Slider(channel_item, effect_id, data);
    }

    public void update_Effect_Hlpf_Slider(ChannelItem channel_item, int hlpf_id) {
        currentView.update_Effect_Hlpf_Slider(channel_item, hlpf_id);
    }

    public void update_Peq_Curve(ChannelItem channel_item, KSEnum.PeqHandleType handle_type) {
        currentView.update_Peq_Curve(channel_item, handle_type);
    }

    public void update_Peq_Btn(ChannelItem channel_item, int type) {
        currentView.update_Peq_Btn(channel_item, type);
    }

    public void update_Copy(ChannelItem channel_item, int type) {
        currentView.update_Copy(channel_item, type);
    }

    public void update_Dca_Check(ChannelItem channel_item, int dca_id) {
        currentView.update_Dca_Check(channel_item, dca_id);
    }

    public void update_Dca_Mute(ChannelItem channel_item) {
        currentView.update_Dca_Mute(channel_item);
    }

    public void update_Play_All_Time(ChannelItem channel_item) {
        currentView.update_Play_All_Time(channel_item);
    }

    public void update_Play_Current_Time(ChannelItem channel_item) {
        currentView.update_Play_Current_Time(channel_item);
    }


    public void update_Play_Exceptions(ChannelItem channel_item) {
        currentView.update_Play_Exceptions(channel_item);
    }

    public void update_Play_Music_List(ChannelItem channel_item) {
        currentView.update_Play_Music_List(channel_item);
    }

    public void update_Usb_Control_Bar(ChannelItem channel_item, int type) {
        currentView.update_Usb_Control_Bar(channel_item, type);
    }

    public void update_Usb_Play(ChannelItem channel_item) {
        currentView.update_Usb_Play(channel_item);
    }
    public void update_Usb_Pause(ChannelItem channel_item) {
        currentView.update_Usb_Pause(channel_item);
    }

    public void update_Doc_List(ChannelItem channel_item) {
        currentView.update_Doc_List(channel_item);
    }

    public void update_Preset_Receive_Mono_St(int preset_receive) {
        // The preset calls split mono/stereo channels from the others; the Other variants also
        // carry the channel type and the preset counts.
        currentView.update_Preset_Receive_Mono_St(preset_receive);
    }

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channel_type, int preset_recah) {
        currentView.update_Preset_Recall_Mono_St(channel_type, preset_recah);
    }

    public void update_Preset_More_Mono_St(int preset_more) {
        currentView.update_Preset_More_Mono_St(preset_more);
    }

    public void update_Preset_Omit_Mono_St(int preset_omit) {
        currentView.update_Preset_Omit_Mono_St(preset_omit);
    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType channel_type, int preset_type, int preset_recah, int preset_more) {
        currentView.update_Preset_Receive_Other(channel_type, preset_type, preset_recah, preset_more);
    }

    public void update_Preset_Recall_Other(KSEnum.ChannelType channel_type, int preset_recah) {
        currentView.update_Preset_Recall_Other(channel_type, preset_recah);
    }

    public void update_Preset_More_Other(KSEnum.ChannelType channel_type, int preset_type, int preset_recah, int preset_more, ArrayList<String> preset_omit) {
        currentView.update_Preset_More_Other(channel_type, preset_type, preset_recah, preset_more, preset_omit);
    }


    public void update_Usb_Connected() {
        // No channel is passed, so the page relies on its own state or on the channel_item it was
        // last given.
        currentView.update_Usb_Connected();
    }

    public void update_Quick_Scene_Setup() {
        currentView.update_Quick_Scene_Setup();
    }

    public void update_Main_Assign(ChannelItem channel_item) {
        currentView.update_Main_Assign(channel_item);
    }

    public void param_Default() {
        // Asks the current page to reset its parameters to defaults; which parameters depends on
        // the page shown.
        currentView.param_Default();
    }

    public void update_Pan(ChannelItem channel_item) {
        currentView.update_Pan(channel_item);
    }

    public void update_Mute(ChannelItem channel_item) {
        currentView.update_Mute(channel_item);
    }

    public void update_Comm_Effect_Types() {
        currentView.update_Comm_Effect_Types();
    }


//    基本委托

    @Override
    public void sub_CompByPass_Change(ChannelItem channel_item) {
        // Each callback below forwards a sub-page event unchanged to the matching listener method,
        // and does nothing when no listener is set.
        if (this.contain_listener != null) {
            contain_listener.compByPassState_Change(channel_item);
        }
    }

    @Override
    public void sub_ChannelName_Change(ChannelItem channel_item) {
        if (this.contain_listener != null) {
            contain_listener.channelName_Change(channel_item);
        }
    }

    @Override
    public void sub_LinkState_Change(ChannelItem channel_item) {
        if (this.contain_listener != null) {
            contain_listener.linkState_Change(channel_item);
        }
    }

    @Override
    public void sub_Phantom48_Change(ChannelItem channel_item) {
        if (this.contain_listener != null) {
            contain_listener.phantom48v_Change(channel_item);
        }
    }

    @Override
    public void sub_Pan_Change(ChannelItem channel_item) {
        if (this.contain_listener != null) {
            contain_listener.panChange(channel_item);
        }
    }

    @Override
    public void sub_Copy_Change(ChannelItem channel_item) {
        if (this.contain_listener != null) {
            contain_listener.copy_Change(channel_item);
        }
    }

    @Override
    public void sub_DcaMute_Change(ChannelItem channel_item) {
        if (this.contain_listener != null) {
            // A DCA mute change is reported as a home bar mute update, because the listener method
            // names differ from the callback.
            contain_listener.update_Homebar_mute(channel_item);
        }
    }

    @Override
    public void sub_GateByPass_Change(ChannelItem channel_item) {
        if (this.contain_listener != null) {
            contain_listener.gateByPass_Change(channel_item);
        }
    }

    @Override
    public void homeSeek_Router(ChannelItem channel_item) {
        if (this.contain_listener != null) {
            // Passes on the page's request about the home slider routing for this channel, with
            // the same null check as the other callbacks.
            contain_listener.homeSeek_Router(channel_item);
        }
    }


    @Override
    public void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type nav_type) {
        // Called by pages and by updateChannelDataDispaly to switch pages from code. On the four
        // models listed, clearing tap_by_delegate makes navChangeAt show the DCA page instead of
        // treating the switch as a toggle back home.
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                tap_by_delegate = false;
                break;
            default:
                break;
        }
        navChangeAt(nav_type);
        // Highlights ProHandle.pre_nav_type, the type navChangeAt actually resolved after any
        // fallback, so the bar matches the page shown. This throws if addNavByChannelType has not
        // run yet.
        nav_bar.tap_to_Nav(ProHandle.pre_nav_type);
    }
    public void setContain_listener(Center_Contain_Listener contain_listener) {
        // May be set at any time, and may be null. Events from pages before it is set are dropped.
        this.contain_listener = contain_listener;
    }

    @Override
    public void peqByPass_Change(ChannelItem channel_item) {
        // Same forwarding as the callbacks above, for PEQ bypass changes.
        if (this.contain_listener != null) {
            contain_listener.peqByPass_Change(channel_item);
        }
    }


}
