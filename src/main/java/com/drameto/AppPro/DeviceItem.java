/*
 * Builds the app's channel layout and default parameters for one device type. InitDevice stores
 * the type and the mini flag, picks one init routine by the enum's ordinal, then recomputes
 * no_automix and calls ProHandle.appInitData. Each init routine appends channel groups through
 * add_Ch_Frame, which keeps chFrameArray, the de-duplicated chType_Array and the per-type counts
 * in ProParm in step. The routines also write page layout, bus groups, menu entries, network
 * defaults, send levels and EQ, gate and compressor reset values into ProParm and SetupItem. All
 * state is static and shared, and nothing here empties the two lists, so each InitDevice call
 * appends to whatever earlier calls left.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

// //////////////////////////////////////////
// 设备列表类

public class DeviceItem extends NSObject {

	/**
	 * Set first in InitDevice. The routines below branch on it in two ways: by ordinal (InitDevice
	 * and InitDevice_TQ) and by constant name (demo_Device, the second switch in InitDevice_TQ,
	 * InitDevice_RS6015_6012, InitDevice_TF10_TF12). Reordering or inserting enum constants
	 * therefore changes which routine the ordinal switches pick, while the name switches stay the
	 * same.
	 */
	public static KSEnum.DeviceType device_type;
	/**
	 * Starts false, and this class only ever sets it to true. InitDevice sets it for the ordinals
	 * routed to InitDevice_TQ and InitDevice_TF10_TF12, before calling them. InitDevice_TQ and
	 * demo_Device read it to decide whether to append a trailing ChannelType_None frame and, for
	 * some layouts, a 12-bar page.
	 */
	public static Boolean page_enable = false;
	/**
	 * Defaults to UDP and is switched to BLE only for ordinal 13. Nothing here switches it back,
	 * so a later InitDevice for another type keeps BLE.
	 */
	public static KSEnum.TransType trans_type = KSEnum.TransType.TransType_Udp;

	/**
	 * Boolean wrapper, so it is null until an init routine runs. Every init routine in this class
	 * assigns it. InitDevice_TQ first writes true, but each case it lists then writes false.
	 */
	public static Boolean quick_scene;
	/**
	 * Must be set before any routine that tests it runs, and InitDevice does so. Those routines
	 * unbox it in if tests, so a null here would throw NullPointerException.
	 */
	public static Boolean mini_version;

	/**
	 * One Ch_Frame per add_Ch_Frame call, in call order, including the ChannelType_None spacer
	 * frames. A routine's sequence of calls is therefore the order of frames in this list.
	 */
	public static ArrayList<Ch_Frame> chFrameArray = new ArrayList<Ch_Frame>();
	/**
	 * Each channel type appears once, in the order it was first passed to add_Ch_Frame. Five None
	 * spacers still yield a single ChannelType_None entry.
	 */
	public static ArrayList<KSEnum.ChannelType> chType_Array = new ArrayList<KSEnum.ChannelType>();// 通道类型数组:

	// 初始化设备
	public static void InitDevice(KSEnum.DeviceType device_type, boolean mini) {
		// Both statics are stored before the switch because every routine it calls reads
		// device_type, and most of them test mini_version.
		DeviceItem.device_type = device_type;
		DeviceItem.mini_version = mini;

		// 按 KSEnum.DeviceType 的序号分派
		switch (device_type.ordinal()) {
		// Ordinals 0, 2 and 4 to 7 enable paging and share InitDevice_TQ, whose own ordinal switch
		// picks the layout. page_enable is set before the call because that routine reads it to
		// add the trailing None frame and, for ordinal 0, to choose 12 bars per page.
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
		case 0:
			page_enable = true;
			InitDevice_TQ();
			break;

		// Ordinal 3 leaves page_enable untouched, and InitDevice_MD18 never reads it.
		case 3:

			InitDevice_MD18();

			break;

		// Ordinal 1 also leaves page_enable untouched, and InitDevice_MU22 does not read it.
		case 1:

			InitDevice_MU22();

			break;

		// Ordinals 8 and 9 share one routine, which then tells the two apart by constant name.
		case 8:
		case 9:
			InitDevice_RS6015_6012();
			break;

		// Ordinals 10 to 12 turn paging on, though InitDevice_TF10_TF12 itself does not read
		// page_enable.
		case 10:
		case 11:
		case 12:

			page_enable = true;
			InitDevice_TF10_TF12();
			break;

		// The transport is switched before the layout is built, and it stays BLE for any later
		// InitDevice call.
		case 13:
			trans_type = KSEnum.TransType.TransType_Ble;
			InitDevice_LJYZY_20();
			break;

		// Ordinal 15 goes to demo_Device and ordinal 14 to default_Device. Neither path touches
		// page_enable, so demo_Device sees whatever value it already held.
		case 15:
			demo_Device();
			break;

		case 14:
			default_Device();
			break;

		// Any other ordinal builds no frames and changes no parameters. The two calls after the
		// switch still run on the state left by earlier calls.
		default:
			break;
		}

		// 连接网板不发自动静音
		ProParm.no_automix = ProParm.no_automix();

		// 界面数据初始化
		ProHandle.appInitData();

	}

	// 测试
	public static void demo_Device() {

		// Written once, before the switch, so every type reaching demo_Device ends with
		// quick_scene true, including types that add no frames.
		quick_scene = true;

		switch (device_type) {

		// Five type names share one layout. Tracing add_Ch_Frame through it leaves mono_count 12,
		// st_count 2, usb_count 1, fx_count 4, aux_count 8, dca_count 8, main_count 2 and
		// monitor_count 1. The two None frames only add entries to chFrameArray.
		case DeviceType_TQ18:
		case DeviceType_S1_1216:
		case DeviceType_S1_1216_U:
		case DeviceType_S2_1218_2025:
		case DeviceType_MU18:

			// Locals declared in one case stay in scope for the rest of the switch block. That is
			// why the DeviceType_Test case can assign mono_ray, aux_ray, dca_ray, sm_array and
			// monitor_array without declaring them again.
			int[] mono_ray = { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
					R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12 };
			add_Ch_Frame(mono_ray, KSEnum.ChannelType.ChannelType_Mono);

			// The frame keeps this array reference, as add_Ch_Frame assigns it directly to
			// ch_type_array; it does not copy it.
			final int[] AES_array = { R.string.ST01, R.string.ST02 };
			add_Ch_Frame(AES_array, KSEnum.ChannelType.ChannelType_AES);

			int[] mix_array = { R.string.home_260 };
			add_Ch_Frame(mix_array, KSEnum.ChannelType.ChannelType_USB);

			int[] none_array = { R.string.home_267 };
			add_Ch_Frame(none_array, KSEnum.ChannelType.ChannelType_None);

			final int[] fx_array = { R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04 };
			add_Ch_Frame(fx_array, KSEnum.ChannelType.ChannelType_FX);

			// The second None frame has four entries, compared with one for the first. Only the
			// frame's array length differs, since None frames set no count.
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			int[] aux_ray = { R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08 };
			add_Ch_Frame(aux_ray, KSEnum.ChannelType.ChannelType_AUX);

			int[] dca_ray = { R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08 };
			add_Ch_Frame(dca_ray, KSEnum.ChannelType.ChannelType_DCA);

			// The same label is used twice, so main_count is 2 even though both entries carry one
			// name.
			int[] sm_array = { R.string.MainLR, R.string.MainLR };
			add_Ch_Frame(sm_array, KSEnum.ChannelType.ChannelType_Main);

			int[] monitor_array = { R.string.home_254 };
			add_Ch_Frame(monitor_array, KSEnum.ChannelType.ChannelType_Monitor);

			// Both branches set 8 bars per page. Only the bus group list differs: 7 entries when
			// mini, 6 otherwise.
			if (DeviceItem.mini_version) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282,
						R.string.home_283,
						R.string.home_284,
						R.string.home_285,
						R.string.home_286,
						R.string.home_287,
						R.string.home_288
				};

			} else {

				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282,
						R.string.home_300,
						R.string.home_301,
						R.string.home_285,
						R.string.home_270,
						R.string.home_288
				};

			}

			break;

		// The test layout is wider than the shared one above: 16 mono, 4 matrix, 12 DCA and
		// separate left and right main labels. Traced through add_Ch_Frame, this gives mono_count
		// 16, mtrx_count 4, dca_count 12 and main_count 2.
		case DeviceType_Test:

			mono_ray = new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
					R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15, R.string.CH16 };
			add_Ch_Frame(mono_ray, KSEnum.ChannelType.ChannelType_Mono);

			add_Ch_Frame(new int[] { R.string.ST01, R.string.ST02 }, KSEnum.ChannelType.ChannelType_AES);

			final int[] usb_array = { R.string.home_260 };
			add_Ch_Frame(usb_array, KSEnum.ChannelType.ChannelType_USB);

			add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			add_Ch_Frame(new int[] { R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04 }, KSEnum.ChannelType.ChannelType_FX);

			aux_ray = new int[] { R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08 };
			add_Ch_Frame(aux_ray, KSEnum.ChannelType.ChannelType_AUX);

			int[] matrix_ray = { R.string.MTRX01, R.string.MTRX02, R.string.MTRX03, R.string.MTRX04 };
			add_Ch_Frame(matrix_ray, KSEnum.ChannelType.ChannelType_MTRX);

			dca_ray = new int[] { R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08,
					R.string.DCA09, R.string.DCA10, R.string.DCA11, R.string.DCA12 };
			add_Ch_Frame(dca_ray, KSEnum.ChannelType.ChannelType_DCA);

			sm_array = new int[] { R.string.MainL, R.string.MainR };
			add_Ch_Frame(sm_array, KSEnum.ChannelType.ChannelType_Main);

			monitor_array = new int[] { R.string.home_254 };
			add_Ch_Frame(monitor_array, KSEnum.ChannelType.ChannelType_Monitor);

			// On the InitDevice route to demo_Device, page_enable is not written. This tail frame
			// therefore appears only if an earlier call left page_enable true.
			if (page_enable) {
				add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267,
						R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);
			}

			// 总线分组
			ProParm.group_array = new int[] { R.string.home_278,
					R.string.home_279,
					R.string.home_280,
					R.string.home_281,
					R.string.home_273
			};

			// There are three outcomes: mini gives 8 bars and 7 groups, paging gives 12 bars and 5
			// groups, and otherwise 10 bars and 6 groups. mini_version is tested first, so it wins
			// over page_enable.
			if (DeviceItem.mini_version) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282,
						R.string.home_283,
						R.string.home_284,
						R.string.home_285,
						R.string.home_286,
						R.string.home_287,
						R.string.home_288
				};

			} else {

				// Reached only when mini_version is false, so page_enable alone chooses between
				// the 12-bar and 10-bar pages.
				if (page_enable) {

					// 每屏显示条数
					ProParm.one_page_bar_count = 12;

					// 总线分组
					ProParm.group_array = new int[] { R.string.home_324,
							R.string.home_325,
							R.string.home_326,
							R.string.home_327,
							R.string.home_328
					};

				} else {

					// 每屏显示条数
					ProParm.one_page_bar_count = 10;

					// 总线分组
					ProParm.group_array = new int[] { R.string.home_289,
							R.string.home_290,
							R.string.home_291,
							R.string.home_292,
							R.string.home_293,
							R.string.home_254
					};

				}
			}

			break;

		// Types not listed add no frames, but they still receive all the shared defaults below.
		default:
			break;
		}

		// 最大通道数
		ProParm.max_ch_count = 60;

		// 最大静音分组数
		ProParm.mute_group_count = 8;

		// GEQ频率表
		ProParm.geq_freq_array = new float[] { 160, 200, 250, 315, 400, 500, 630, 800, 1000, 1600, 2500, 3150, 4000, 5000, 8000 };

		// 主页面表头文字
		ProParm.home_electric_scale = new String[] { "0-", "12-", "U-", "40-", "60-" };

		// 　网络配置参数
		SetupItem.send_addr_reset = "192.168.8.1";
		// This network reset port matches the one in default_Device.
		SetupItem.use_port = 5188;

		// //////////////////////////////////////////

		// 主菜单-左窗
		ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
				ProParm.mute_groups, // 静音分组
				ProParm.gernerator }; // 信号发生器

		// 总线分组窗格
		// GEN -->
		ProParm.mono_main_seek = -200;
		// The send defaults that follow use the same source-to-destination pairs as the commented
		// block in InitDevice_TQ. The values are identical to those written by default_Device.
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;

		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;

		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;

		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;

		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;

		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;

		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;

		ProParm.main_main_seek = -200;
		ProParm.main_mtrx_seek = -200;

		// Main -->
		ProParm.monitor_main_seek = -40;

		// //////////////////////////////////////////
		// 通道参数初始
		ProParm.peqByPass_reset = true;

		// The filter and band frequencies match default_Device. This routine differs from it by
		// starting with the PEQ bypassed (peqByPass_reset true above).
		ProParm.freq_hpf = 20.0f;

		ProParm.freq_lf = 126.0f;
		ProParm.gain_lf = 0.0f;
		ProParm.currentQ_lf = 1.0f;

		ProParm.freq_lmf = 336.0f;
		ProParm.gain_lmf = 0.0f;
		ProParm.currentQ_lmf = 1.0f;

		ProParm.freq_hmf = 1600.0f;
		ProParm.gain_hmf = 0.0f;
		ProParm.currentQ_hmf = 1.0f;

		ProParm.freq_hf = 8300.0f;
		ProParm.gain_hf = 0.0f;
		ProParm.currentQ_hf = 1.0f;

		ProParm.freq_lpf = 20000.0f;

		// The gate attack, hold and decay reset values of 25, 200 and 150 are the ones used by the
		// TQ18 and default branches of InitDevice_TQ. They are not the 1, 0 and 15.5 used by
		// default_Device.
		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.8f;
		ProParm.gate_range_hidden = false;
		ProParm.gate_attack_reset = 25.0f;
		ProParm.gate_hold_reset = 200.0f;
		ProParm.gate_decay_reset = 150.0f;
		ProParm.gate_by_pass_reset = false;

		// The compressor threshold resets to 0 here, against -3 in default_Device and
		// InitDevice_TF10_TF12.
		ProParm.comp_thresh_reset = 0.0f;
		ProParm.comp_ratio_reset = 3.0f;
		ProParm.comp_attack_reset = 50.0f;
		ProParm.comp_decay_reset = 200.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;
		ProParm.comp_by_pass_reset = false;
		ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		ProParm.compMode_hidden = false;

		// //////////////////////////////////////////
		// 编辑复制-通道配置
		ProParm.copy_omit_48v = false;

		// 　Trim
		ProParm.config_gain = 0.0f;
		// Of the trim defaults, only USB is offset, to -30. All other sources start at 0.
		ProParm.usb_config_trim = -30.0f;
		ProParm.other_config_trim = 0.0f;

		// 通道基础
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;

		// //////////////////////////////////////////
	}

	// 默认配置
	public static void default_Device() {

		// There are 26 entries, and the labels restart after CH16, so some labels repeat.
		// mono_count becomes 26, because add_Ch_Frame counts array length and ignores label
		// identity.
		int[] mono_ray = { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
				R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15, R.string.CH16, R.string.CH01,
				R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10 };
		add_Ch_Frame(mono_ray, KSEnum.ChannelType.ChannelType_Mono);

		// 无
		int[] none_array = { R.string.home_267 };
		// Almost every group below is followed by a one-entry None spacer. Each spacer appends a
		// frame, but ChannelType_None is stored once in chType_Array and updates no count.
		add_Ch_Frame(none_array, KSEnum.ChannelType.ChannelType_None);

		// Three FX entries, so fx_count is 3. Most other layouts here use 4.
		final int[] fx_array = { R.string.FX01, R.string.FX02, R.string.FX03 };
		add_Ch_Frame(fx_array, KSEnum.ChannelType.ChannelType_FX);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// 重放
		int[] rePlay_array = { R.string.home_260 };
		// Replay is registered under ChannelType_USB, so it sets usb_count to 1.
		add_Ch_Frame(rePlay_array, KSEnum.ChannelType.ChannelType_USB);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// The AES frame sets st_count, not an AES-named field, because add_Ch_Frame maps
		// ChannelType_AES to st_count.
		final int[] AES_array = { R.string.ST01, R.string.ST02 };
		add_Ch_Frame(AES_array, KSEnum.ChannelType.ChannelType_AES);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// AES Out
		add_Ch_Frame(new int[] { R.string.home_264 }, KSEnum.ChannelType.ChannelType_AESOUT);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// AUX
		int[] aux_ray = { R.string.AUX01 };
		// A single AUX entry gives aux_count 1.
		add_Ch_Frame(aux_ray, KSEnum.ChannelType.ChannelType_AUX);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// MATRIX
		int[] matrix_ray = { R.string.MTRX01 };
		add_Ch_Frame(matrix_ray, KSEnum.ChannelType.ChannelType_MTRX);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// DCA
		int[] dca_ray = { R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA01, R.string.DCA02, R.string.DCA03 };
		// Nine entries cycling through three labels give dca_count 9.
		add_Ch_Frame(dca_ray, KSEnum.ChannelType.ChannelType_DCA);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// MAIN
		int[] sm_array = { R.string.MainL, R.string.MainR };
		// Separate left and right labels, so main_count is 2.
		add_Ch_Frame(sm_array, KSEnum.ChannelType.ChannelType_Main);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// 监听
		add_Ch_Frame(new int[] { R.string.home_254 }, KSEnum.ChannelType.ChannelType_Monitor);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// CUE
		add_Ch_Frame(new int[] { R.string.home_265 }, KSEnum.ChannelType.ChannelType_CUE);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// 蓝牙
		add_Ch_Frame(new int[] { R.string.home_266 }, KSEnum.ChannelType.ChannelType_BLE);

		// ======================================================//
		quick_scene = true;

		// 总线分组
		ProParm.group_array = new int[] { R.string.home_275,
				R.string.home_276,
				R.string.home_277
		};

		// 每屏显示条数
		ProParm.one_page_bar_count = 10;

		// 最大静音分组数
		ProParm.mute_group_count = 8;

		// 最大通道数
		ProParm.max_ch_count = 60;

		// GEQ频率表
		ProParm.geq_freq_array = new float[] { 25, 40, 63, 100, 160, 250, 400, 630, 1000, 1600, 2500, 4000, 6300, 10000, 16000 };

		// 主页面表头文字
		ProParm.home_electric_scale = new String[] { "0-", "12-", "U-", "40-", "60-" };

		// 　网络配置参数
		SetupItem.send_addr_reset = "192.168.8.1";
		// This network reset port matches demo_Device and InitDevice_LJYZY_20.
		SetupItem.use_port = 5188;

		// //////////////////////////////////////////

		// 主菜单-左窗
		ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
				ProParm.permission, // 权限管理员
				ProParm.mute_groups, // 静音分组
				ProParm.update, // 升级
				ProParm.gernerator }; // 信号发生器

		// 总线分组窗格
		// GEN -->

		ProParm.mono_main_seek = -200;
		// The send defaults here are identical to those in demo_Device and InitDevice_LJYZY_20.
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;

		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;

		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;

		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;

		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;

		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;

		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;

		ProParm.main_main_seek = -200;
		ProParm.main_mtrx_seek = -200;

		// Main -->
		ProParm.monitor_main_seek = -40;

		// //////////////////////////////////////////
		// 通道参数初始
		ProParm.peqByPass_reset = false;

		// This routine starts with the PEQ not bypassed, unlike demo_Device. The filter and band
		// values that follow are the same.
		ProParm.freq_hpf = 20.0f;

		ProParm.freq_lf = 126.0f;
		ProParm.gain_lf = 0.0f;
		ProParm.currentQ_lf = 1.0f;

		ProParm.freq_lmf = 336.0f;
		ProParm.gain_lmf = 0.0f;
		ProParm.currentQ_lmf = 1.0f;

		ProParm.freq_hmf = 1600.0f;
		ProParm.gain_hmf = 0.0f;
		ProParm.currentQ_hmf = 1.0f;

		ProParm.freq_hf = 8300.0f;
		ProParm.gain_hf = 0.0f;
		ProParm.currentQ_hf = 1.0f;

		ProParm.freq_lpf = 20000.0f;

		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.8f;
		ProParm.gate_range_hidden = false;
		// The gate attack, hold and decay resets of 1, 0 and 15.5 match InitDevice_MU22,
		// InitDevice_RS6015_6012, InitDevice_TF10_TF12 and InitDevice_LJYZY_20.
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gate_by_pass_reset = false;

		// The compressor threshold resets to -3 here, as in the TQ22 branch, InitDevice_TF10_TF12
		// and InitDevice_LJYZY_20.
		ProParm.comp_thresh_reset = -3.0f;
		ProParm.comp_ratio_reset = 3.0f;
		ProParm.comp_attack_reset = 50.0f;
		ProParm.comp_decay_reset = 200.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;
		ProParm.comp_by_pass_reset = false;
		ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		// default_Device writes no copy or config fields (copy_omit_48v, trims, delay, pan). Those
		// keep whatever values they already held.
		ProParm.compMode_hidden = false;

	}

	/**
	 * Builds one Ch_Frame, appends it, records its type once, and writes the array length into the
	 * matching ProParm count. Counts are assigned, not summed, so a second frame of a type
	 * replaces the first one's count; two AUX frames of 8 and then 2 leave aux_count at 2.
	 * ChannelType_None falls to default and updates no count. An empty array records a count of 0,
	 * and a null array throws NullPointerException when its length is read.
	 */
	public static void add_Ch_Frame(int[] array, KSEnum.ChannelType ch_type) {
		Ch_Frame ch_frame = new Ch_Frame();
		ch_frame.channel_type = ch_type;
		// The caller's array is stored by reference, not copied.
		ch_frame.ch_type_array = array;

		// 添加通道frame
		chFrameArray.add(ch_frame);

		// 添加通道类型
		if (!chType_Array.contains(ch_type)) {
			// contains is a linear scan over the list. This keeps chType_Array free of duplicates
			// and in first-seen order.
			chType_Array.add(ch_type);
		}

		// 通道总数
		int ch_count = ch_frame.ch_type_array.length;
		switch (ch_type) {
		case ChannelType_Mono:
			ProParm.mono_count = ch_count;
			break;
		case ChannelType_FX:
			ProParm.fx_count = ch_count;
			break;
		case ChannelType_USB:
			ProParm.usb_count = ch_count;
			break;
		// ChannelType_AES is stored in st_count, while ChannelType_AESOUT below has its own
		// aes_out_count.
		case ChannelType_AES:
			ProParm.st_count = ch_count;
			break;
		case ChannelType_AESOUT:
			ProParm.aes_out_count = ch_count;
			break;
		case ChannelType_AUX:
			ProParm.aux_count = ch_count;
			break;
		case ChannelType_MTRX:
			ProParm.mtrx_count = ch_count;
			break;
		case ChannelType_DCA:
			ProParm.dca_count = ch_count;
			break;
		case ChannelType_Main:
			ProParm.main_count = ch_count;
			break;
		case ChannelType_Monitor:
			ProParm.monitor_count = ch_count;
			break;
		case ChannelType_CUE:
			ProParm.cue_count = ch_count;
			break;
		case ChannelType_BLE:
			ProParm.ble_count = ch_count;
			break;
		// ChannelType_None, and any type not listed above, changes no count.
		default:
			break;
		}
	}

	// TQ系列设备
	public static void InitDevice_TQ() {

		// 置场景
		quick_scene = true;

		// 按 KSEnum.DeviceType 的序号分派
		switch (device_type.ordinal()) {

		// Ordinal 2 uses 12 mono, 2 stereo, 1 USB, 4 FX, 8 AUX, 8 DCA and a paired main. Every
		// case in this switch sets quick_scene back to false, overriding the true written above
		// it.
		case 2:

			quick_scene = false;

			// MONO
			add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
					R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12 }, KSEnum.ChannelType.ChannelType_Mono);

			// STEREO
			add_Ch_Frame(new int[] { R.string.ST01, R.string.ST02 }, KSEnum.ChannelType.ChannelType_AES);

			// 重放
			add_Ch_Frame(new int[] { R.string.home_260 }, KSEnum.ChannelType.ChannelType_USB);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AFFECTS
			add_Ch_Frame(new int[] { R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04 }, KSEnum.ChannelType.ChannelType_FX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AUX
			add_Ch_Frame(new int[] { R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07,
					R.string.AUX08 }, KSEnum.ChannelType.ChannelType_AUX);

			// DCA
			add_Ch_Frame(new int[] { R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07,
					R.string.DCA08 }, KSEnum.ChannelType.ChannelType_DCA);

			// MAIN
			add_Ch_Frame(new int[] { R.string.MainLR, R.string.MainLR }, KSEnum.ChannelType.ChannelType_Main);

			// 监听
			add_Ch_Frame(new int[] { R.string.home_254 }, KSEnum.ChannelType.ChannelType_Monitor);

			// 无
			if (page_enable) {
				// With paging on, a five-entry None frame is appended last. Cases 2, 4, 5, 6 and 7
				// use five entries; case 0 uses nine.
				add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 },
						KSEnum.ChannelType.ChannelType_None);
			}

			// Both branches choose 8 bars per page. Only the bus group list differs: 7 entries
			// when mini, 6 otherwise.
			if (mini_version) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286,
						R.string.home_287, R.string.home_288 };
			} else {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_300, R.string.home_301, R.string.home_285, R.string.home_270,
						R.string.home_288 };
			}

			// 主菜单-左窗
			ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
					ProParm.mute_groups, // 静音分组
					ProParm.gernerator, // 信号发生器
					R.string.home_131 };

			break;

		// Ordinal 4 follows the case 2 structure but changes several groups. It has 12 mono whose
		// last two labels come from other strings, single stereo and USB entries with a two-entry
		// None spacer, 5 AUX followed by a three-entry spacer, and a menu that adds howl_inhibit.
		case 4:

			quick_scene = false;

			// MONO
			add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
					R.string.CH09, R.string.CH10, R.string.home_350, R.string.home_351 }, KSEnum.ChannelType.ChannelType_Mono);

			// STEREO
			add_Ch_Frame(new int[] { R.string.home_342 }, KSEnum.ChannelType.ChannelType_AES);

			// 重放
			add_Ch_Frame(new int[] { R.string.home_343 }, KSEnum.ChannelType.ChannelType_USB);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AFFECTS
			add_Ch_Frame(new int[] { R.string.home_415, R.string.home_416, R.string.home_417, R.string.home_418 }, KSEnum.ChannelType.ChannelType_FX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AUX
			add_Ch_Frame(new int[] { R.string.home_344, R.string.home_345, R.string.home_346, R.string.home_347, R.string.home_348 },
					KSEnum.ChannelType.ChannelType_AUX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// DCA
			add_Ch_Frame(new int[] { R.string.home_354, R.string.home_355, R.string.home_356, R.string.home_357, R.string.home_358, R.string.home_359,
					R.string.home_360, R.string.home_361 }, KSEnum.ChannelType.ChannelType_DCA);

			// MAIN
			add_Ch_Frame(new int[] { R.string.MainLR, R.string.MainLR }, KSEnum.ChannelType.ChannelType_Main);

			// 监听
			add_Ch_Frame(new int[] { R.string.home_349 }, KSEnum.ChannelType.ChannelType_Monitor);

			// 无
			if (page_enable) {
				// This is the same five-entry None tail as case 2, again only when page_enable is
				// true.
				add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 },
						KSEnum.ChannelType.ChannelType_None);
			}

			// The non-mini group list here differs from case 2 in its middle entries. The bar
			// count is 8 either way.
			if (mini_version) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286,
						R.string.home_287, R.string.home_288 };
			} else {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_353, R.string.home_414, R.string.home_352, R.string.home_376,
						R.string.home_288 };
			}

			// 主菜单-左窗
			ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
					ProParm.mute_groups, // 静音分组
					ProParm.gernerator, // 信号发生器
					R.string.home_131,
					ProParm.howl_inhibit };

			break;

		// Ordinal 5 matches case 4 except for two points: there are 14 mono channels, and no None
		// spacer follows the USB entry. It also passes the device type to GCLog.
		case 5:

			quick_scene = false;
			GCLog(" ====> " + device_type);

			// MONO
			add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
					R.string.CH09, R.string.CH10, R.string.home_350, R.string.home_351, R.string.home_404, R.string.home_405 },
					KSEnum.ChannelType.ChannelType_Mono);

			// STEREO
			add_Ch_Frame(new int[] { R.string.home_342 }, KSEnum.ChannelType.ChannelType_AES);

			// 重放
			add_Ch_Frame(new int[] { R.string.home_343 }, KSEnum.ChannelType.ChannelType_USB);

			// AFFECTS
			add_Ch_Frame(new int[] { R.string.home_415, R.string.home_416, R.string.home_417, R.string.home_418 }, KSEnum.ChannelType.ChannelType_FX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AUX
			add_Ch_Frame(new int[] { R.string.home_344, R.string.home_345, R.string.home_346, R.string.home_347, R.string.home_348 },
					KSEnum.ChannelType.ChannelType_AUX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// DCA
			add_Ch_Frame(new int[] { R.string.home_354, R.string.home_355, R.string.home_356, R.string.home_357, R.string.home_358, R.string.home_359,
					R.string.home_360, R.string.home_361 }, KSEnum.ChannelType.ChannelType_DCA);

			// MAIN
			add_Ch_Frame(new int[] { R.string.MainLR, R.string.MainLR }, KSEnum.ChannelType.ChannelType_Main);

			// 监听
			add_Ch_Frame(new int[] { R.string.home_349 }, KSEnum.ChannelType.ChannelType_Monitor);

			// 无
			if (page_enable) {
				add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 },
						KSEnum.ChannelType.ChannelType_None);
			}

			if (mini_version) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286,
						R.string.home_287, R.string.home_288 };
			} else {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_353, R.string.home_414, R.string.home_352, R.string.home_376,
						R.string.home_288 };
			}

			// 主菜单-左窗
			ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
					ProParm.mute_groups, // 静音分组
					ProParm.gernerator, // 信号发生器
					R.string.home_131,
					ProParm.howl_inhibit };

			break;

		// Ordinal 6 matches case 5, with two differences: 6 AUX entries are followed by a
		// two-entry spacer, and the auto-mix release reset time is also written.
		case 6:

			quick_scene = false;
			GCLog(" ====> " + device_type);

			// MONO
			add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
					R.string.CH09, R.string.CH10, R.string.home_350, R.string.home_351, R.string.home_404, R.string.home_405 },
					KSEnum.ChannelType.ChannelType_Mono);

			// STEREO
			add_Ch_Frame(new int[] { R.string.home_342 }, KSEnum.ChannelType.ChannelType_AES);

			// 重放
			add_Ch_Frame(new int[] { R.string.home_343 }, KSEnum.ChannelType.ChannelType_USB);

			// AFFECTS
			add_Ch_Frame(new int[] { R.string.home_415, R.string.home_416, R.string.home_417, R.string.home_418 }, KSEnum.ChannelType.ChannelType_FX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AUX
			add_Ch_Frame(new int[] { R.string.home_344, R.string.home_345, R.string.home_346, R.string.home_347, R.string.home_348, R.string.home_413 },
					KSEnum.ChannelType.ChannelType_AUX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// DCA
			add_Ch_Frame(new int[] { R.string.home_354, R.string.home_355, R.string.home_356, R.string.home_357, R.string.home_358, R.string.home_359,
					R.string.home_360, R.string.home_361 }, KSEnum.ChannelType.ChannelType_DCA);

			// MAIN
			add_Ch_Frame(new int[] { R.string.MainLR, R.string.MainLR }, KSEnum.ChannelType.ChannelType_Main);

			// 监听
			add_Ch_Frame(new int[] { R.string.home_349 }, KSEnum.ChannelType.ChannelType_Monitor);

			// 无
			if (page_enable) {
				add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 },
						KSEnum.ChannelType.ChannelType_None);
			}

			if (mini_version) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286,
						R.string.home_287, R.string.home_288 };
			} else {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_353, R.string.home_414, R.string.home_352, R.string.home_376,
						R.string.home_288 };
			}

			// 主菜单-左窗
			ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
					ProParm.mute_groups, // 静音分组
					ProParm.gernerator, // 信号发生器
					R.string.home_131,
					ProParm.howl_inhibit };

			// Within this class, only this case writes auto_mix_release_time_reset. The other
			// types leave setup_item's value as it was.
			setup_item.auto_mix_release_time_reset = 7.0f;

			break;

		// Ordinal 7 uses 12 mono, 2 stereo and 6 AUX with a two-entry spacer, and takes its DCA
		// and monitor labels from the later cases. Its non-mini group list is its own.
		case 7:

			quick_scene = false;

			// MONO
			add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
					R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12 }, KSEnum.ChannelType.ChannelType_Mono);

			// STEREO
			add_Ch_Frame(new int[] { R.string.ST01, R.string.ST02 }, KSEnum.ChannelType.ChannelType_AES);

			// 重放
			add_Ch_Frame(new int[] { R.string.home_260 }, KSEnum.ChannelType.ChannelType_USB);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AFFECTS
			add_Ch_Frame(new int[] { R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04 }, KSEnum.ChannelType.ChannelType_FX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AUX
			add_Ch_Frame(new int[] { R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06 },
					KSEnum.ChannelType.ChannelType_AUX);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// DCA
			add_Ch_Frame(new int[] { R.string.home_354, R.string.home_355, R.string.home_356, R.string.home_357, R.string.home_358, R.string.home_359,
					R.string.home_360, R.string.home_361 }, KSEnum.ChannelType.ChannelType_DCA);

			// MAIN
			add_Ch_Frame(new int[] { R.string.MainLR, R.string.MainLR }, KSEnum.ChannelType.ChannelType_Main);

			// 监听
			add_Ch_Frame(new int[] { R.string.home_349 }, KSEnum.ChannelType.ChannelType_Monitor);

			// 无
			if (page_enable) {
				add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 },
						KSEnum.ChannelType.ChannelType_None);
			}

			if (mini_version) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286,
						R.string.home_287, R.string.home_288 };
			} else {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_275, R.string.home_301, R.string.home_392, R.string.home_376,
						R.string.home_288 };
			}

			// 主菜单-左窗
			ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
					ProParm.mute_groups, // 静音分组
					ProParm.gernerator, // 信号发生器
					R.string.home_131,
					ProParm.howl_inhibit };

			break;

		// Ordinal 0 is the widest TQ layout: 16 mono, 4 FX, 8 AUX, 4 matrix, 12 DCA and separate
		// left and right main. Traced through add_Ch_Frame, this gives mono_count 16, mtrx_count 4
		// and dca_count 12.
		case 0:

			quick_scene = false;

			// MONO
			add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
					R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15, R.string.CH16 },
					KSEnum.ChannelType.ChannelType_Mono);

			// STEREO
			add_Ch_Frame(new int[] { R.string.ST01, R.string.ST02 }, KSEnum.ChannelType.ChannelType_AES);

			// 重放
			add_Ch_Frame(new int[] { R.string.home_260 }, KSEnum.ChannelType.ChannelType_USB);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AFFECTS
			int[] fx_array = { R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04 };
			add_Ch_Frame(fx_array, KSEnum.ChannelType.ChannelType_FX);

			// AUX
			int[] aux_ray = { R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08 };
			add_Ch_Frame(aux_ray, KSEnum.ChannelType.ChannelType_AUX);

			// MATRIX
			int[] matrix_ray = { R.string.MTRX01, R.string.MTRX02, R.string.MTRX03, R.string.MTRX04 };
			add_Ch_Frame(matrix_ray, KSEnum.ChannelType.ChannelType_MTRX);

			// DCA
			int[] dca_ray = { R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08, R.string.DCA09, R.string.DCA10, R.string.DCA11, R.string.DCA12 };
			add_Ch_Frame(dca_ray, KSEnum.ChannelType.ChannelType_DCA);

			// MAIN
			int[] sm_array = { R.string.MainL, R.string.MainR };
			add_Ch_Frame(sm_array, KSEnum.ChannelType.ChannelType_Main);

			// 监听
			add_Ch_Frame(new int[] { R.string.home_254 }, KSEnum.ChannelType.ChannelType_Monitor);

			// 无
			if (page_enable) {
				// The paging tail has nine None entries here, against five in the other cases.
				add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267,
						R.string.home_267, R.string.home_267, R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);
			}

			// 总线分组
			ProParm.group_array = new int[] { R.string.home_278,
					R.string.home_279,
					R.string.home_280,
					R.string.home_281,
					R.string.home_273
			};

			// mini_version is tested before page_enable. mini gives 8 bars, paging gives 12 bars
			// with five groups, and the remaining case gives 10 bars with six groups.
			if (mini_version) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 8;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286,
						R.string.home_287, R.string.home_288 };
			} else if (page_enable) {
				// 每屏显示条数
				ProParm.one_page_bar_count = 12;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_324, R.string.home_325, R.string.home_326, R.string.home_327, R.string.home_328 };
			} else {
				// 每屏显示条数
				ProParm.one_page_bar_count = 10;

				// 总线分组
				ProParm.group_array = new int[] { R.string.home_289, R.string.home_290, R.string.home_291, R.string.home_292, R.string.home_293,
						R.string.home_254 };
			}

			// 主菜单-左窗
			ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
					ProParm.mute_groups, // 静音分组
					ProParm.gernerator, // 信号发生器
					R.string.home_131 };

			break;

		// Other ordinals add no frames, but they still pass through the shared values and the name
		// switch below.
		default:
			break;

		}

		// 1.最大通道数
		ProParm.max_ch_count = 60;

		// 2.静音组池
		ProParm.mute_group_count = 8;

		// 3.常用频率
		ProParm.geq_freq_array = new float[] { 160, 200, 250, 315, 400, 500, 630, 800, 1000, 1600, 2500, 3150, 4000, 5000, 8000 };

		// 4.设备表格单位
		ProParm.home_electric_scale = new String[] { "0-", "12-", "U-", "40-", "60-" };

		// This second switch selects by constant name, not by ordinal. The TQ18 and TQ22 branches
		// give all four PEQ bands a Q of 2.0, while the default branch uses 1.0. All three
		// branches write the same network reset values.
		switch (device_type) {
		// Of the three branches, TQ18 writes the most copy flags: it also sets copy_Omit_Levels
		// and copy_omit_name.
		case DeviceType_TQ18:

			// 　网络配置参数
			SetupItem.send_addr_reset = "192.168.1.108";
			SetupItem.use_port = 5188;

			// ///////////////////////////////////////////////////////////////////// //
			// 发送电平重置(SEND 项)
			ProParm.mono_main_seek = -200;// mono->main
			ProParm.mono_aux_seek = 0;// mono->aux
			ProParm.mono_fx_seek = 0;// mono->fx

			ProParm.st_main_seek = -200;// Aes->main
			ProParm.st_aux_seek = 0;// Aes->aux
			ProParm.st_fx_seek = 0;// Aes->fx

			ProParm.aesout_main_seek = -200;// AesOut->main
			ProParm.aesout_aux_seek = -200;// AesOut->aux
			ProParm.aesout_fx_seek = -200;// AesOut->fx

			ProParm.usb_main_seek = -200;// Rep->main
			ProParm.usb_aux_seek = 0;// Rep->aux
			ProParm.usb_fx_seek = 0;// Rep->fx

			ProParm.fx_main_seek = -200;// Fx->main
			ProParm.fx_aux_seek = 0;// Fx->aux

			ProParm.aux_main_seek = -200;// aux->main
			ProParm.aux_mtrx_seek = -200;// aux->mtrx

			ProParm.mtrx_main_seek = -200;// mtrx->main

			ProParm.dca_seek = 0;// dca->main

			ProParm.main_main_seek = -200; // Main->Main
			ProParm.main_mtrx_seek = -200;// Main->mtrx

			ProParm.monitor_main_seek = -40;// monitor->main

			// ///////////////////////////////////////////////////////////////////// //
			// PEQ电平重置(通道PEQ项)
			ProParm.peqByPass_reset = true;// EQbypass

			ProParm.freq_hpf = 20.0f;// HPF

			ProParm.freq_lf = 126.0f;// LF
			ProParm.gain_lf = 0.0f;// LF
			// The Q of 2.0 applies to every band in this branch. This is the main PEQ difference
			// from the default branch.
			ProParm.currentQ_lf = 2.0f;// LF

			ProParm.freq_lmf = 336.0f;// MF
			ProParm.gain_lmf = 0.0f;// MF
			ProParm.currentQ_lmf = 2.0f;// MF

			ProParm.freq_hmf = 1600.0f;// MF
			ProParm.gain_hmf = 0.0f;// MF
			ProParm.currentQ_hmf = 2.0f;// MF

			ProParm.freq_hf = 8300.0f;// HF
			ProParm.gain_hf = 0.0f;// HF
			ProParm.currentQ_hf = 2.0f;// HF

			ProParm.freq_lpf = 20000.0f;// LPF

			// ///////////////////////////////////////////////////////////////////// //
			// COMP/GATE电平重置(通道项)
			ProParm.gate_thresh_reset = -80.0f;
			ProParm.gate_range_reset = -84.8f;
			ProParm.gate_range_hidden = false;// 是否隐藏

			ProParm.gate_attack_reset = 25.0f;
			ProParm.gate_hold_reset = 200.0f;
			ProParm.gate_decay_reset = 150.0f;
			ProParm.gate_by_pass_reset = false;

			ProParm.comp_thresh_reset = 0.0f;
			ProParm.comp_ratio_reset = 3.0f;
			ProParm.comp_attack_reset = 50.0f;
			ProParm.comp_decay_reset = 200.0f;
			ProParm.comp_hold_reset = 0.0f;
			ProParm.comp_hold_hidden = false;// 是否隐藏
			ProParm.comp_by_pass_reset = false;
			ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;// 曲线模式
			ProParm.compMode_hidden = false;// 是否隐藏

			// ///////////////////////////////////////////////////////////////////// //
			// 通道复制项

			ProParm.copy_Omit_Levels = true;// 复制时忽略电平
			ProParm.copy_omit_name = true;// 复制时忽略名称
			ProParm.copy_omit_48v = false;// 复制时忽略48V
			ProParm.config_gain = 0;// gain 的trim值
			ProParm.usb_config_trim = -30;// usb 的trim值
			ProParm.other_config_trim = 0;// 除了usb的trim值
			ProParm.config_delay = 1;// delay
			ProParm.config_pan = 0;// pan

			break;

		// TQ22 shares TQ18's send and PEQ values. It differs in the gate (range -50, attack 120,
		// hold and decay 30.1) and in a compressor threshold of -3.
		case DeviceType_TQ22:

			// ///////////////////////////////////////////////////////////////// //
			// 网络客户端
			SetupItem.send_addr_reset = "192.168.1.108";
			SetupItem.use_port = 5188;

			// 发送电平重置(SEND 项)
			ProParm.mono_main_seek = -200;// mono->main
			ProParm.mono_aux_seek = 0;// mono->aux
			ProParm.mono_fx_seek = 0;// mono->fx

			ProParm.st_main_seek = -200;// Aes->main
			ProParm.st_aux_seek = 0;// Aes->aux
			ProParm.st_fx_seek = 0;// Aes->fx

			ProParm.aesout_main_seek = -200;// AesOut->main
			ProParm.aesout_aux_seek = -200;// AesOut->aux
			ProParm.aesout_fx_seek = -200;// AesOut->fx

			ProParm.usb_main_seek = -200;// Rep->main
			ProParm.usb_aux_seek = 0;// Rep->aux
			ProParm.usb_fx_seek = 0;// Rep->fx

			ProParm.fx_main_seek = -200;// Fx->main
			ProParm.fx_aux_seek = 0;// Fx->aux

			ProParm.aux_main_seek = -200;// aux->main
			ProParm.aux_mtrx_seek = -200;// aux->mtrx

			ProParm.mtrx_main_seek = -200;// mtrx->main

			ProParm.dca_seek = 0;// dca->main

			ProParm.main_main_seek = -200; // Main->Main
			ProParm.main_mtrx_seek = -200;// Main->mtrx

			ProParm.monitor_main_seek = -40;// monitor->main

			// PEQ
			ProParm.peqByPass_reset = true;// EQbypass

			ProParm.freq_hpf = 20.0f;// HPF

			ProParm.freq_lf = 126.0f;// LF
			ProParm.gain_lf = 0.0f;// LF
			ProParm.currentQ_lf = 2.0f;// LF

			ProParm.freq_lmf = 336.0f;// MF
			ProParm.gain_lmf = 0.0f;// MF
			ProParm.currentQ_lmf = 2.0f;// MF

			ProParm.freq_hmf = 1600.0f;// MF
			ProParm.gain_hmf = 0.0f;// MF
			ProParm.currentQ_hmf = 2.0f;// MF

			ProParm.freq_hf = 8300.0f;// HF
			ProParm.gain_hf = 0.0f;// HF
			ProParm.currentQ_hf = 2.0f;// HF

			ProParm.freq_lpf = 20000.0f;// LPF

			// COMP/GATE电平重置
			ProParm.gate_thresh_reset = -80.0f;
			// These gate values are unique to TQ22. The other two branches use range -84.8, attack
			// 25, hold 200 and decay 150.
			ProParm.gate_range_reset = -50.0f;
			ProParm.gate_range_hidden = false;// 是否隐藏
			ProParm.gate_attack_reset = 120.0f;// Attack默认
			ProParm.gate_hold_reset = 30.1f;// Hold默认
			ProParm.gate_decay_reset = 30.1f;// Decay默认
			ProParm.gate_by_pass_reset = false;

			ProParm.comp_thresh_reset = -3.0f;
			ProParm.comp_ratio_reset = 3.0f;
			ProParm.comp_attack_reset = 50.0f;
			ProParm.comp_decay_reset = 200.0f;
			ProParm.comp_hold_reset = 0.0f;
			ProParm.comp_hold_hidden = false;// 是否隐藏
			ProParm.comp_by_pass_reset = false;
			ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;// 曲线模式
			ProParm.compMode_hidden = false;// 是否隐藏

			// 通道复制项

			ProParm.copy_omit_48v = false;// 复制时忽略48V
			ProParm.config_gain = 0;// gain 的trim值
			ProParm.usb_config_trim = -30;// usb 的trim值
			ProParm.other_config_trim = 0;// 除了usb的trim值
			ProParm.config_delay = 1;// delay
			ProParm.config_pan = 0;// pan

			break;
		// Types other than TQ18 and TQ22 get a Q of 1.0 and TQ18's gate and compressor values.
		// They also get copy_omit_name true, but copy_Omit_Levels is left unchanged.
		default:

			// 　网络配置参数
			SetupItem.send_addr_reset = "192.168.1.108";
			SetupItem.use_port = 5188;

			// ///////////////////////////////////////////////////////////////////// //
			// 发送电平重置(SEND 项)
			ProParm.mono_main_seek = -200;// mono->main
			ProParm.mono_aux_seek = 0;// mono->aux
			ProParm.mono_fx_seek = 0;// mono->fx

			ProParm.st_main_seek = -200;// Aes->main
			ProParm.st_aux_seek = 0;// Aes->aux
			ProParm.st_fx_seek = 0;// Aes->fx

			ProParm.aesout_main_seek = -200;// AesOut->main
			ProParm.aesout_aux_seek = -200;// AesOut->aux
			ProParm.aesout_fx_seek = -200;// AesOut->fx

			ProParm.usb_main_seek = -200;// Rep->main
			ProParm.usb_aux_seek = 0;// Rep->aux
			ProParm.usb_fx_seek = 0;// Rep->fx

			ProParm.fx_main_seek = -200;// Fx->main
			ProParm.fx_aux_seek = 0;// Fx->aux

			ProParm.aux_main_seek = -200;// aux->main
			ProParm.aux_mtrx_seek = -200;// aux->mtrx

			ProParm.mtrx_main_seek = -200;// mtrx->main

			ProParm.dca_seek = 0;// dca->main

			ProParm.main_main_seek = -200; // Main->Main
			ProParm.main_mtrx_seek = -200;// Main->mtrx

			ProParm.monitor_main_seek = -40;// monitor->main

			// ///////////////////////////////////////////////////////////////////// //
			// PEQ电平重置(通道PEQ项)
			ProParm.peqByPass_reset = true;// EQbypass

			ProParm.freq_hpf = 20.0f;// HPF

			ProParm.freq_lf = 126.0f;// LF
			ProParm.gain_lf = 0.0f;// LF
			ProParm.currentQ_lf = 1.0f;// LF

			ProParm.freq_lmf = 336.0f;// MF
			ProParm.gain_lmf = 0.0f;// MF
			ProParm.currentQ_lmf = 1.0f;// MF

			ProParm.freq_hmf = 1600.0f;// MF
			ProParm.gain_hmf = 0.0f;// MF
			ProParm.currentQ_hmf = 1.0f;// MF

			ProParm.freq_hf = 8300.0f;// HF
			ProParm.gain_hf = 0.0f;// HF
			ProParm.currentQ_hf = 1.0f;// HF

			ProParm.freq_lpf = 20000.0f;// LPF

			// ///////////////////////////////////////////////////////////////////// //
			// COMP/GATE电平重置(通道项)
			ProParm.gate_thresh_reset = -80.0f;
			ProParm.gate_range_reset = -84.8f;
			ProParm.gate_range_hidden = false;// 是否隐藏

			ProParm.gate_attack_reset = 25.0f;
			ProParm.gate_hold_reset = 200.0f;
			ProParm.gate_decay_reset = 150.0f;
			ProParm.gate_by_pass_reset = false;

			ProParm.comp_thresh_reset = 0.0f;
			ProParm.comp_ratio_reset = 3.0f;
			ProParm.comp_attack_reset = 50.0f;
			ProParm.comp_decay_reset = 200.0f;
			ProParm.comp_hold_reset = 0.0f;
			ProParm.comp_hold_hidden = false;// 是否隐藏
			ProParm.comp_by_pass_reset = false;
			ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;// 曲线模式
			ProParm.compMode_hidden = false;// 是否隐藏

			// ///////////////////////////////////////////////////////////////////// //
			// 通道复制项

			ProParm.copy_omit_48v = false;// 复制时忽略48V
			ProParm.copy_omit_name = true;// 复制时忽略名称
			ProParm.config_gain = 0;// gain 的trim值
			ProParm.usb_config_trim = -30;// usb 的trim值
			ProParm.other_config_trim = 0;// 除了usb的trim值
			ProParm.config_delay = 1;// delay
			ProParm.config_pan = 0;// pan

			break;
		}

	}

	/**
	 * Builds 12 mono, 2 FX, 1 USB, 2 AES, 1 AES out, 6 AUX, 6 DCA, separate left and right main
	 * and monitor, then a five-entry None tail. Unlike InitDevice_TQ, the tail is added without
	 * any page_enable test. It also hides gate range, compressor hold and compressor mode, empties
	 * the filter-type list, allows 3 mute groups and an 18-band GEQ, and leaves auto-mix out of
	 * the menu.
	 */
	public static void InitDevice_MD18() {

		// 置场景
		quick_scene = false;

		// MONO
		int[] muti_array = new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
				R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12 };
		// Through add_Ch_Frame, this sets mono_count to 12.
		add_Ch_Frame(muti_array, KSEnum.ChannelType.ChannelType_Mono);

		// 无
		int[] none_array = new int[] { R.string.home_267 };
		add_Ch_Frame(none_array, KSEnum.ChannelType.ChannelType_None);

		// Two FX entries give fx_count 2.
		final int[] fx_array = { R.string.FX01, R.string.FX02 };
		add_Ch_Frame(fx_array, KSEnum.ChannelType.ChannelType_FX);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// 重放
		int[] rePlay_array = { R.string.home_260 };
		add_Ch_Frame(rePlay_array, KSEnum.ChannelType.ChannelType_USB);

		// Two AES labels set st_count to 2. The AES out frame that follows sets aes_out_count to
		// 1.
		final int[] AES_array = { R.string.home_261, R.string.home_262 };
		add_Ch_Frame(AES_array, KSEnum.ChannelType.ChannelType_AES);

		// AES Out
		add_Ch_Frame(new int[] { R.string.home_263 }, KSEnum.ChannelType.ChannelType_AESOUT);

		// AUX
		int[] aux_ray = { R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06 };
		add_Ch_Frame(aux_ray, KSEnum.ChannelType.ChannelType_AUX);

		// DCA
		int[] dca_ray = { R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06 };
		add_Ch_Frame(dca_ray, KSEnum.ChannelType.ChannelType_DCA);

		// MAIN
		int[] sm_array = { R.string.MainL, R.string.MainR };
		add_Ch_Frame(sm_array, KSEnum.ChannelType.ChannelType_Main);

		// 监听
		add_Ch_Frame(new int[] { R.string.home_254 }, KSEnum.ChannelType.ChannelType_Monitor);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267 },
				KSEnum.ChannelType.ChannelType_None);

		// 总线分组 ：
		ProParm.group_array = new int[] { R.string.home_289,
				R.string.home_294,
				R.string.home_295,
				R.string.home_296
		};

		// 每屏显示条数
		ProParm.one_page_bar_count = 10;

		// 最大静音分组数
		ProParm.mute_group_count = 3;

		// 最大通道数
		ProParm.max_ch_count = 60;

		// GEQ频率表
		ProParm.geq_freq_array = new float[] { 31.5f, 50, 80, 125, 200, 315, 500, 800, 1250, 2000, 3150, 4000, 5000, 6300, 8000, 10000, 12500, 16000 };

		// 主页面表头文字
		ProParm.home_electric_scale = new String[] { "0-", "12-", "U-", "40-", "50-" };

		// 　网络配置参数
		SetupItem.send_addr_reset = "192.168.8.1";
		// This routine uses a network reset port of its own, not the one shared by the TQ, demo
		// and default routines.
		SetupItem.use_port = 5519;

		// //////////////////////////////////////////

		// 主菜单-左窗
		ProParm.menu_l_title_array = new int[] {
				ProParm.mute_groups, // 静音
				ProParm.gernerator }; // 信号发生器

		// 总线分组窗格
		// GEN -->
		ProParm.mono_main_seek = -200;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;

		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;

		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;

		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;

		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;

		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;

		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;

		// Main to main starts at -60 here, whereas the TQ, demo and default routines write -200.
		ProParm.main_main_seek = -60;
		ProParm.main_mtrx_seek = -200;

		// Main -->
		ProParm.monitor_main_seek = -40;

		// //////////////////////////////////////////
		// 通道参数初始
		ProParm.peqByPass_reset = true;

		ProParm.freq_hpf = 20.0f;

		// The band frequencies 200, 400, 2000 and 6200 are shared with InitDevice_MU22 and
		// InitDevice_RS6015_6012. The other routines use 126, 336, 1600 and 8300.
		ProParm.freq_lf = 200.0f;
		ProParm.gain_lf = 0.0f;
		ProParm.currentQ_lf = 1.0f;

		ProParm.freq_lmf = 400.0f;
		ProParm.gain_lmf = 0.0f;
		ProParm.currentQ_lmf = 1.0f;

		ProParm.freq_hmf = 2000.0f;
		ProParm.gain_hmf = 0.0f;
		ProParm.currentQ_hmf = 1.0f;

		ProParm.freq_hf = 6200.0f;
		ProParm.gain_hf = 0.0f;
		ProParm.currentQ_hf = 1.0f;

		ProParm.freq_lpf = 20000.0f;

		// 滤波器类型（无）
		ProParm.wave_filter_array = new int[] {};

		// The gate range resets to -100, and gate_range_hidden is true. Only this routine sets the
		// hidden flag to true.
		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -100.0f;
		ProParm.gate_range_hidden = true;
		ProParm.gate_attack_reset = 25.0f;
		ProParm.gate_hold_reset = 200.0f;
		ProParm.gate_decay_reset = 150.0f;
		ProParm.gate_by_pass_reset = false;

		ProParm.comp_thresh_reset = 0.0f;
		// The compressor starts at ratio 1 with attack 72 and decay 0, the same values
		// InitDevice_MU22 uses.
		ProParm.comp_ratio_reset = 1.0f;

		ProParm.comp_attack_reset = 72.0f;

		ProParm.comp_decay_reset = 0.0f;

		ProParm.comp_hold_reset = 0.0f;
		// Both compressor hold and compressor mode are marked hidden. Every other routine here
		// leaves them shown.
		ProParm.comp_hold_hidden = true;// 是否隐藏

		ProParm.comp_by_pass_reset = false;
		ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;// 曲线模式
		ProParm.compMode_hidden = true;// 是否隐藏

		// //////////////////////////////////////////
		// 编辑复制-通道配置
		ProParm.copy_omit_48v = true;

		// 　Trim
		ProParm.config_gain = 0.0f;
		// The USB and other-source trims start at -20 and -10. The TQ, demo and TF routines use
		// -30 or 0.
		ProParm.usb_config_trim = -20.0f;
		ProParm.other_config_trim = -10.0f;

		// 通道基础
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;

	}

	/**
	 * Builds 16 mono, 2 stereo, 1 USB, 4 FX, 8 AUX, 4 matrix, 8 DCA, separate left and right main
	 * and monitor, with None spacers between groups. page_enable is never read. It allows 4 mute
	 * groups, uses a six-label level scale and has a network reset address of its own.
	 */
	public static void InitDevice_MU22() {

		// 不显示场景
		quick_scene = false;

		// MONO
		int[] mono_ray = { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08,
				R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15, R.string.CH16 };
		add_Ch_Frame(mono_ray, KSEnum.ChannelType.ChannelType_Mono);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// STEREO
		final int[] AES_array = { R.string.ST01, R.string.ST02 };
		add_Ch_Frame(AES_array, KSEnum.ChannelType.ChannelType_AES);

		// 重放USB
		int[] mix_array = { R.string.home_260 };
		add_Ch_Frame(mix_array, KSEnum.ChannelType.ChannelType_USB);

		// AFFECTS
		final int[] fx_array = { R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04 };
		add_Ch_Frame(fx_array, KSEnum.ChannelType.ChannelType_FX);

		// AUX
		int[] aux_ray = { R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06, R.string.AUX07, R.string.AUX08 };
		add_Ch_Frame(aux_ray, KSEnum.ChannelType.ChannelType_AUX);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// MATRIX
		int[] matrix_ray = { R.string.MTRX01, R.string.MTRX02, R.string.MTRX03, R.string.MTRX04 };
		add_Ch_Frame(matrix_ray, KSEnum.ChannelType.ChannelType_MTRX);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// DCA
		int[] dca_ray = { R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06, R.string.DCA07, R.string.DCA08 };
		add_Ch_Frame(dca_ray, KSEnum.ChannelType.ChannelType_DCA);

		// 无
		add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

		// MAIN
		int[] sm_array = { R.string.MainL, R.string.MainR };
		add_Ch_Frame(sm_array, KSEnum.ChannelType.ChannelType_Main);

		// 监听
		add_Ch_Frame(new int[] { R.string.home_254 }, KSEnum.ChannelType.ChannelType_Monitor);

		// mini gives 8 bars and 6 groups, otherwise 10 bars and 5 groups. Both lists end with the
		// same label.
		if (mini_version) {
			// 每屏显示条数
			ProParm.one_page_bar_count = 8;

			// 总线分组
			ProParm.group_array = new int[] {
					R.string.home_282,
					R.string.home_283,
					R.string.home_284,
					R.string.home_285,
					R.string.home_286,
					R.string.home_299
			};

		} else {

			// 每屏显示条数
			ProParm.one_page_bar_count = 10;

			// 总线分组
			ProParm.group_array = new int[] {
					R.string.home_289,
					R.string.home_290,
					R.string.home_297,
					R.string.home_298,
					R.string.home_299
			};
		}

		// 最大静音分组数
		ProParm.mute_group_count = 4;

		// 最大通道数
		ProParm.max_ch_count = 60;

		// GEQ频率表
		ProParm.geq_freq_array = new float[] { 25, 40, 63, 100, 160, 250, 400, 630, 1000, 1600, 2500, 4000, 6300, 10000, 16000 };

		// 主页面表头文字
		ProParm.home_electric_scale = new String[] { "0-", "10-", "U-", "30-", "40-", "50-" };

		// 　网络配置参数
		SetupItem.send_addr_reset = "192.168.25.1";
		SetupItem.use_port = 5188;

		// //////////////////////////////////////////

		// 主菜单-左窗 AutoMix//静音组/信号发生器
		ProParm.menu_l_title_array = new int[] { ProParm.auto_mix, // 自动静音
				ProParm.mute_groups, // 静音分组
				ProParm.gernerator }; // 信号发生器

		// 总线分组窗格
		// GEN -->
		ProParm.mono_main_seek = 0;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;

		// In this routine, stereo, USB, AUX and matrix sends to main start at -40, and mono, FX
		// and main to main start at 0. Only the three AES-out sends and the two matrix sends keep
		// -200.
		ProParm.st_main_seek = -40;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;

		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;

		ProParm.usb_main_seek = -40;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;

		ProParm.fx_main_seek = 0;
		ProParm.fx_aux_seek = 0;

		ProParm.aux_main_seek = -40;
		ProParm.aux_mtrx_seek = -200;

		ProParm.mtrx_main_seek = -40;
		ProParm.dca_seek = 0;

		ProParm.main_main_seek = 0;
		ProParm.main_mtrx_seek = -200;

		// Main -->
		ProParm.monitor_main_seek = 0;

		// //////////////////////////////////////////
		// 通道参数初始
		ProParm.peqByPass_reset = false;

		ProParm.freq_hpf = 20.0f;

		ProParm.freq_lf = 200.0f;
		ProParm.gain_lf = 0.0f;
		ProParm.currentQ_lf = 1.0f;

		ProParm.freq_lmf = 400.0f;
		ProParm.gain_lmf = 0.0f;
		ProParm.currentQ_lmf = 1.0f;

		ProParm.freq_hmf = 2000.0f;
		ProParm.gain_hmf = 0.0f;
		ProParm.currentQ_hmf = 1.0f;

		ProParm.freq_hf = 6200.0f;
		ProParm.gain_hf = 0.0f;
		ProParm.currentQ_hf = 1.0f;

		ProParm.freq_lpf = 20000.0f;

		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.8f;
		ProParm.gate_range_hidden = false;
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gate_by_pass_reset = false;

		// The compressor threshold resets to -60. That differs from InitDevice_MD18, even though
		// both use ratio 1 and attack 72.
		ProParm.comp_thresh_reset = -60.0f;
		ProParm.comp_ratio_reset = 1.0f;

		ProParm.comp_attack_reset = 72.0f;

		ProParm.comp_decay_reset = 0.0f;

		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;// 是否隐藏

		ProParm.comp_by_pass_reset = false;
		ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;// 曲线模式
		ProParm.compMode_hidden = false;// 是否隐藏

		// //////////////////////////////////////////
		// 编辑复制-通道配置
		ProParm.copy_omit_48v = false;

		// 　Trim
		ProParm.config_gain = 0.0f;
		// Both trims start at 0, so USB gets no offset in this routine.
		ProParm.usb_config_trim = 0f;
		ProParm.other_config_trim = 0f;

		// 通道基础
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;

	}

	/**
	 * Four mono channels are shared, and then a tail chosen by constant name follows. A type with
	 * neither name gets only the mono frame and leaves the SetupItem network values as they were.
	 * The shared part then sets 1 mute group, a firmware-oriented menu, three filter types and
	 * explicit compressor attack and release ranges.
	 */
	public static void InitDevice_RS6015_6012() {

		// 置场景
		quick_scene = false;

		// MONO
		add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04 }, KSEnum.ChannelType.ChannelType_Mono);

		switch (device_type) {
		// RS6015 adds an AES input, BLE, a None spacer, 2 FX, 2 AES outs, monitor, one DCA and
		// CUE. Tracing add_Ch_Frame gives st_count 1, ble_count 1, fx_count 2, aes_out_count 2 and
		// cue_count 1.
		case DeviceType_RS6015:

			// AES
			add_Ch_Frame(new int[] { R.string.home_302 }, KSEnum.ChannelType.ChannelType_AES);

			// 蓝牙
			add_Ch_Frame(new int[] { R.string.home_266 }, KSEnum.ChannelType.ChannelType_BLE);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AFFECTS MENU
			final int[] fx_array = { R.string.FX01, R.string.FX02, };
			// Java allows the trailing comma and it adds no element, so the array has two entries
			// and fx_count is 2.
			add_Ch_Frame(fx_array, KSEnum.ChannelType.ChannelType_FX);

			// AESOUT
			add_Ch_Frame(new int[] { R.string.home_268, R.string.home_269 }, KSEnum.ChannelType.ChannelType_AESOUT);

			// 监听
			add_Ch_Frame(new int[] { R.string.home_254 }, KSEnum.ChannelType.ChannelType_Monitor);

			// DCA
			add_Ch_Frame(new int[] { R.string.home_270 }, KSEnum.ChannelType.ChannelType_DCA);

			// CUE
			add_Ch_Frame(new int[] { R.string.home_265 }, KSEnum.ChannelType.ChannelType_CUE);

			// 修改网络地址
			SetupItem.send_addr_reset = "192.168.4.1";
			// Each of the two names writes its own network reset address and port.
			SetupItem.use_port = 8888;

			break;

		// RS6012 puts a None spacer where RS6015 has its AES input. It also has one FX and no CUE
		// frame, so st_count and cue_count keep their previous values.
		case DeviceType_RS6012:

			// 无
			add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// 蓝牙
			add_Ch_Frame(new int[] { R.string.home_266 }, KSEnum.ChannelType.ChannelType_BLE);

			// 无
			add_Ch_Frame(new int[] { R.string.home_267 }, KSEnum.ChannelType.ChannelType_None);

			// AFFECTS MENU
			final int[] fx01_array = { R.string.FX01 };
			add_Ch_Frame(fx01_array, KSEnum.ChannelType.ChannelType_FX);

			// AESOUT
			add_Ch_Frame(new int[] { R.string.home_268, R.string.home_269 }, KSEnum.ChannelType.ChannelType_AESOUT);

			// 监听
			add_Ch_Frame(new int[] { R.string.home_254 }, KSEnum.ChannelType.ChannelType_Monitor);

			// DCA
			add_Ch_Frame(new int[] { R.string.home_270 }, KSEnum.ChannelType.ChannelType_DCA);

			// 修改网络地址
			SetupItem.send_addr_reset = "192.168.4.3";
			SetupItem.use_port = 8000;

			break;
		}

		// 总线分组
		ProParm.group_array = new int[] { R.string.home_278,
				R.string.home_279,
				R.string.home_280,
				R.string.home_281,
				R.string.home_273
		};

		// 一屏显示条数
		if (mini_version) {
			// 每屏显示条数
			ProParm.one_page_bar_count = 8;

			// 总线分组
			ProParm.group_array = new int[] { R.string.home_282,
					R.string.home_283,
					R.string.home_284,
					R.string.home_285,
					R.string.home_286,
					R.string.home_287,
					R.string.home_288,

			};

		} else {
			// 每屏显示条数
			ProParm.one_page_bar_count = 9;

			// 总线分组
			ProParm.group_array = new int[] { R.string.home_303,
					R.string.home_304 };
		}

		// 最大通道数
		ProParm.max_ch_count = 60;

		// 最大静音分组数
		ProParm.mute_group_count = 1;

		// GEQ频率表
		ProParm.geq_freq_array = new float[] { 25, 40, 63, 100, 160, 250, 400, 630, 1000, 1600, 2500, 4000, 6300, 10000, 16000 };

		// 主页面表头文字
		ProParm.home_electric_scale = new String[] { "0-", "12-", "U-", "40-", "60-" };

		// //////////////////////////////////////////

		// 主菜单-左窗
		ProParm.menu_l_title_array = new int[] { ProParm.sleep_setup, // 休眠时间
				ProParm.download_firmware, // 下载固件
				ProParm.firmware_update // 固件升级
		};

		// 总线分组窗格
		// GEN -->
		ProParm.mono_main_seek = 0;
		// Nearly all sends start at 0 here. Only AES-out to AUX and FX, AUX to matrix and main to
		// matrix keep -200.
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;

		ProParm.st_main_seek = 0;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;

		ProParm.aesout_main_seek = 0;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;

		ProParm.usb_main_seek = 0;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;

		ProParm.fx_main_seek = 0;
		ProParm.fx_aux_seek = 0;

		ProParm.aux_main_seek = 0;
		ProParm.aux_mtrx_seek = -200;

		ProParm.mtrx_main_seek = 0;
		ProParm.dca_seek = 0;

		ProParm.main_main_seek = 0;
		ProParm.main_mtrx_seek = -200;

		// Main -->
		ProParm.monitor_main_seek = 0;

		// //////////////////////////////////////////
		// 通道参数初始
		ProParm.peqByPass_reset = false;

		// HPF
		ProParm.freq_hpf = 20.0f;

		// LF
		ProParm.freq_lf = 200.0f;
		ProParm.gain_lf = 0.0f;
		ProParm.currentQ_lf = 1.0f;

		// MF
		ProParm.freq_lmf = 400.0f;
		ProParm.gain_lmf = 0.0f;
		ProParm.currentQ_lmf = 1.0f;

		// MF
		ProParm.freq_hmf = 2000.0f;
		ProParm.gain_hmf = 0.0f;
		ProParm.currentQ_hmf = 1.0f;

		// HF
		ProParm.freq_hf = 6200.0f;
		ProParm.gain_hf = 0.0f;
		ProParm.currentQ_hf = 1.0f;

		// LPF
		ProParm.freq_lpf = 20000.0f;

		// A three-entry filter-type list. InitDevice_MD18 is the only other routine that writes
		// this field, and it writes an empty list.
		ProParm.wave_filter_array = new int[] { R.string.home_185,
				R.string.home_188,
				R.string.home_191
		};

		// The gate threshold resets to -60, higher than the -80 used by most routines.
		ProParm.gate_thresh_reset = -60.0f;
		ProParm.gate_range_reset = -84.8f;
		ProParm.gate_range_hidden = false;
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gate_by_pass_reset = false;

		ProParm.comp_thresh_reset = -54.0f;
		ProParm.comp_ratio_reset = 1.0f;
		ProParm.comp_attack_reset = 72.0f;
		// This is the only routine here that sets the compressor attack and release ranges. The
		// decay reset of 869 below lies inside the 0 to 1000 release range.
		ProParm.comp_attack_Range(1.0f, 200.0f);

		ProParm.comp_decay_reset = 869.0f;
		ProParm.comp_release_Range(0.0f, 1000.0f);

		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;// 是否隐藏
		ProParm.comp_by_pass_reset = false;
		ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;// 曲线模式
		ProParm.compMode_hidden = false;// 是否隐藏

		// //////////////////////////////////////////
		// 编辑复制-通道配置
		ProParm.copy_omit_48v = false;

		// 　Trim
		ProParm.config_gain = 0.0f;
		ProParm.usb_config_trim = 0f;
		ProParm.other_config_trim = 0f;

		// 通道基础
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;

	}

	/**
	 * Builds compact layouts: 6 or 8 mono depending on the name, single stereo, USB and FX
	 * entries, AUX, DCA only for MG12, main, monitor, and a None tail sized by type. It sets 1
	 * mute group and a ten-label level scale. It is the only routine that starts the gate
	 * bypassed.
	 */
	public static void InitDevice_TF10_TF12() {

		// /////////////////////////////////////////////////////////////////////// //
		// 通道列表
		quick_scene = true;

		// INPUT
		switch (device_type) {
		// TF10 gets 6 mono, and TF12 and MG12 get 8. A type with none of these names adds no mono
		// frame, so mono_count keeps its previous value.
		case DeviceType_TF10:
			add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06 }, KSEnum.ChannelType.ChannelType_Mono);
			break;

		case DeviceType_TF12:
		case DeviceType_MG12:
			add_Ch_Frame(new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08 },
					KSEnum.ChannelType.ChannelType_Mono);
			break;
		}

		// STEREO
		final int[] AES_array = { R.string.home_271 };
		add_Ch_Frame(AES_array, KSEnum.ChannelType.ChannelType_AES);

		// 重放USB
		int[] mix_array = { R.string.home_412 };
		add_Ch_Frame(mix_array, KSEnum.ChannelType.ChannelType_USB);

		// AFFECTS
		int[] ch_array = { R.string.home_272 };
		add_Ch_Frame(ch_array, KSEnum.ChannelType.ChannelType_FX);

		// 无（MG12 不加）
		switch (device_type) {
		// MG12 skips the None spacer after FX. All other types get a one-entry spacer.
		case DeviceType_MG12:
			break;
		default:
			ch_array = new int[] { R.string.home_267 };
			add_Ch_Frame(ch_array, KSEnum.ChannelType.ChannelType_None);
			break;
		}

		// AUX（其它设备沿用上一个数组）
		switch (device_type) {
		// A type not listed here keeps ch_array from the previous switch, which is the one-entry
		// None array in that case. Its AUX frame then has one entry and aux_count becomes 1.
		case DeviceType_TF10:
			ch_array = new int[] { R.string.AUX01, R.string.AUX02 };
			break;
		case DeviceType_TF12:
		case DeviceType_MG12:
			ch_array = new int[] { R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04 };
			break;
		default:
			break;
		}
		// The earlier FX and None frames are unaffected by reassigning ch_array above. Each frame
		// kept the array it was given, and reassignment only rebinds the local.
		add_Ch_Frame(ch_array, KSEnum.ChannelType.ChannelType_AUX);

		// DCA
		switch (device_type) {
		// Only MG12 adds DCA (dca_count 5). Other types leave dca_count at its prior value.
		case DeviceType_MG12:
			add_Ch_Frame(new int[] { R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05 }, KSEnum.ChannelType.ChannelType_DCA);
			break;
		default:
			break;
		}

		// MAIN
		final int[] main_array = { R.string.home_273 };
		add_Ch_Frame(main_array, KSEnum.ChannelType.ChannelType_Main);

		// 监听
		int[] monitor_array = { R.string.home_254 };
		add_Ch_Frame(monitor_array, KSEnum.ChannelType.ChannelType_Monitor);

		// 无（其它设备沿用监听数组）
		switch (device_type) {
		// The None tail sizes are 1 for TF10, 2 for TF12 and 8 for MG12. Any other type reuses the
		// monitor array, so its None frame carries the monitor label.
		case DeviceType_TF10:
			monitor_array = new int[] { R.string.home_267 };
			break;

		case DeviceType_TF12:
			monitor_array = new int[] { R.string.home_267, R.string.home_267 };
			break;

		case DeviceType_MG12:

			monitor_array = new int[] { R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267,
					R.string.home_267, R.string.home_267 };
			break;

		default:
			break;
		}
		add_Ch_Frame(monitor_array, KSEnum.ChannelType.ChannelType_None);

		// 一屏显示条数
		if (mini_version) {
			// 每屏显示条数
			ProParm.one_page_bar_count = 8;

			// 总线分组
			ProParm.group_array = new int[] { R.string.home_282,
					R.string.home_283,
					R.string.home_284,
					R.string.home_285,
					R.string.home_286,
					R.string.home_287,
					R.string.home_288
			};

		} else {
			// 一屏显示条数
			ProParm.one_page_bar_count = 10;

			// 总线分组
			switch (device_type) {
			// MG12 gets three groups, repeating the second label. Other types get two. The bar
			// count is 10 in both cases.
			case DeviceType_MG12:
				ProParm.group_array = new int[] {
						R.string.home_303,
						R.string.home_304,
						R.string.home_304,

				};
				break;
			default:
				ProParm.group_array = new int[] {
						R.string.home_303,
						R.string.home_304,

				};
				break;
			}
		}

		// 0.卡片标题
		ProParm.menu_l_title_array = new int[] { ProParm.auto_mix,// 自动静音
				ProParm.howl_inhibit, // 反馈抑制
				ProParm.change_connecte, // 连接设备

		};

		// //////////////////////////////////////////
		// 1.最大通道数
		ProParm.max_ch_count = 60;

		// 2.静音组池
		ProParm.mute_group_count = 1;

		// 3.常用频率
		ProParm.geq_freq_array = new float[] { 25, 40, 63, 100, 160, 250, 400, 630, 1000, 1600, 2500, 4000, 6300, 10000, 16000 };

		// 4.设备表格单位
		ProParm.home_electric_scale = new String[] { "20-", "16-", "12-", "8-", "4-", "0-", "-4-", "-10-", "-18-", "-30-" };

		// 　网络配置参数
		SetupItem.send_addr_reset = "192.168.8.1";
		// This routine uses a network reset port of its own.
		SetupItem.use_port = 8787;

		// ///////////////////////////////////////////////////////////////////// //
		// 发送电平重置(SEND 项)
		ProParm.mono_main_seek = -200;// mono->main
		ProParm.mono_aux_seek = 0;// mono->aux
		// Mono to FX starts at -200 here, while the TQ, demo, default and LJYZY routines start it
		// at 0.
		ProParm.mono_fx_seek = -200;// mono->fx

		ProParm.st_main_seek = -200;// Aes->main
		ProParm.st_aux_seek = 0;// Aes->aux
		ProParm.st_fx_seek = 0;// Aes->fx

		ProParm.aesout_main_seek = -200;// AesOut->main
		ProParm.aesout_aux_seek = -200;// AesOut->aux
		ProParm.aesout_fx_seek = -200;// AesOut->fx

		ProParm.usb_main_seek = -200;// Rep->main
		ProParm.usb_aux_seek = 0;// Rep->aux
		ProParm.usb_fx_seek = 0;// Rep->fx

		ProParm.fx_main_seek = -200;// Fx->main
		ProParm.fx_aux_seek = 0;// Fx->aux

		ProParm.aux_main_seek = -200;// aux->main
		ProParm.aux_mtrx_seek = -200;// aux->mtrx

		ProParm.mtrx_main_seek = -200;// mtrx->main

		ProParm.dca_seek = 0;// dca->main

		ProParm.main_main_seek = -200; // Main->Main
		ProParm.main_mtrx_seek = -200;// Main->mtrx

		ProParm.monitor_main_seek = -40;// monitor->main

		// ///////////////////////////////////////////////////////////////////// //
		// PEQ电平重置(通道PEQ项)
		ProParm.peqByPass_reset = true;// EQbypass

		ProParm.freq_hpf = 20.0f;// HPF

		ProParm.freq_lf = 126.0f;// LF
		ProParm.gain_lf = 0.0f;// LF
		ProParm.currentQ_lf = 1.0f;// LF

		ProParm.freq_lmf = 336.0f;// MF
		ProParm.gain_lmf = 0.0f;// MF
		ProParm.currentQ_lmf = 1.0f;// MF

		ProParm.freq_hmf = 1600.0f;// MF
		ProParm.gain_hmf = 0.0f;// MF
		ProParm.currentQ_hmf = 1.0f;// MF

		ProParm.freq_hf = 8300.0f;// HF
		ProParm.gain_hf = 0.0f;// HF
		ProParm.currentQ_hf = 1.0f;// HF

		ProParm.freq_lpf = 20000.0f;// LPF

		// ///////////////////////////////////////////////////////////////////// //
		// COMP/GATE电平重置(通道项)

		switch (device_type) {
		// MG12 starts the gate threshold at -70, and every other type here starts it at -80.
		case DeviceType_MG12:
			ProParm.gate_thresh_reset = -70.0f;
			break;
		default:
			ProParm.gate_thresh_reset = -80.0f;
			break;
		}

		ProParm.gate_range_reset = -84.8f;
		ProParm.gate_range_hidden = false;// 是否隐藏
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		// Gate bypass starts on only in this routine. Every other routine writes false.
		ProParm.gate_by_pass_reset = true;

		ProParm.comp_thresh_reset = -3.0f;
		ProParm.comp_ratio_reset = 3.0f;
		ProParm.comp_attack_reset = 50.0f;
		ProParm.comp_decay_reset = 200.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;// 是否隐藏
		ProParm.comp_by_pass_reset = false;
		ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;// 曲线模式
		ProParm.compMode_hidden = false;// 是否隐藏

		// ///////////////////////////////////////////////////////////////////// //
		// 通道复制项

		ProParm.copy_omit_name = true;// 复制时忽略名称
		// copy_omit_name is set true, as in InitDevice_TQ's TQ18 and default branches.
		ProParm.copy_omit_48v = false;// 复制时忽略48V
		ProParm.config_gain = 0;// gain 的trim值
		ProParm.usb_config_trim = 0;// usb 的trim值
		ProParm.other_config_trim = 0;// 除了usb的trim值
		ProParm.config_delay = 1;// delay
		ProParm.config_pan = 0;// pan

	}

	// LJYZY20
	public static void InitDevice_LJYZY_20() {

		// MONO
		int[] muti_array = new int[] { R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06, R.string.home_305,
				R.string.home_306 };
		// Builds 8 mono whose last two labels come from other strings, then 1 AES, 1 USB, 1 FX, a
		// None spacer, 2 AES outs, monitor and one DCA. There is no main frame and no page_enable
		// test. InitDevice has already switched the transport to BLE before calling this.
		add_Ch_Frame(muti_array, KSEnum.ChannelType.ChannelType_Mono);

		final int[] AES_array = { R.string.home_261 };
		// The single AES entry sets st_count to 1. The two AES-out labels that follow set
		// aes_out_count to 2.
		add_Ch_Frame(AES_array, KSEnum.ChannelType.ChannelType_AES);

		// 重放
		int[] rePlay_array = { R.string.home_260 };
		add_Ch_Frame(rePlay_array, KSEnum.ChannelType.ChannelType_USB);

		// AFFECTS
		final int[] fx_array = { R.string.home_272 };
		// The FX frame has a single entry, giving fx_count 1.
		add_Ch_Frame(fx_array, KSEnum.ChannelType.ChannelType_FX);

		// 无
		int[] none_array = new int[] { R.string.home_267 };
		add_Ch_Frame(none_array, KSEnum.ChannelType.ChannelType_None);

		// AESOUT
		add_Ch_Frame(new int[] { R.string.home_268, R.string.home_269 }, KSEnum.ChannelType.ChannelType_AESOUT);

		// 监听
		add_Ch_Frame(new int[] { R.string.home_254 }, KSEnum.ChannelType.ChannelType_Monitor);

		// DCA
		add_Ch_Frame(new int[] { R.string.home_274 }, KSEnum.ChannelType.ChannelType_DCA);

		// 置场景
		quick_scene = true;

		// 总线分组
		ProParm.group_array = new int[] { R.string.home_278,
				R.string.home_279,
				R.string.home_280,
				R.string.home_281,
				R.string.home_273
		};

		// 一屏显示条数
		if (mini_version) {
			// 每屏显示条数
			ProParm.one_page_bar_count = 8;

			// 总线分组
			ProParm.group_array = new int[] { R.string.home_282,
					R.string.home_283,
					R.string.home_284,
					R.string.home_285,
					R.string.home_286,
					R.string.home_287,
					R.string.home_288,

			};

		} else {
			// 每屏显示条数
			ProParm.one_page_bar_count = 10;
			// 总线分组
			ProParm.group_array = new int[] { R.string.home_289,
					R.string.home_254,
			};
		}

		// 最大通道数
		ProParm.max_ch_count = 60;

		// 最大静音分组数
		ProParm.mute_group_count = 8;

		// GEQ频率表
		ProParm.geq_freq_array = new float[] { 25, 40, 63, 100, 160, 250, 400, 630, 1000, 1600, 2500, 4000, 6300, 10000, 16000 };

		// 主页面表头文字
		ProParm.home_electric_scale = new String[] { "0-", "12-", "U-", "40-", "60-" };

		// 　网络配置参数
		SetupItem.send_addr_reset = "192.168.8.1";
		// This network reset port matches demo_Device and default_Device.
		SetupItem.use_port = 5188;

		// //////////////////////////////////////////

		// 主菜单-左窗
		ProParm.menu_l_title_array = new int[] { ProParm.permission, // 权限管理
				ProParm.mute_groups, // 静音分组
				ProParm.update, // 升级
				ProParm.gernerator, // 信号发生器
				ProParm.afc_setup,// 反馈抑制

		};

		// 总线分组窗格
		// GEN -->
		ProParm.mono_main_seek = -200;
		// These send defaults are identical to demo_Device and default_Device, including monitor
		// to main at -40.
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;

		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;

		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;

		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;

		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;

		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;

		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;

		ProParm.main_main_seek = -200;
		ProParm.main_mtrx_seek = -200;

		// Main -->
		ProParm.monitor_main_seek = -40;

		// //////////////////////////////////////////
		// 通道参数初始
		ProParm.peqByPass_reset = false;

		// The PEQ uses the same frequency set as demo_Device and default_Device, with a Q of 1.0
		// and no bypass.
		ProParm.freq_hpf = 20.0f;

		ProParm.freq_lf = 126.0f;
		ProParm.gain_lf = 0.0f;
		ProParm.currentQ_lf = 1.0f;

		ProParm.freq_lmf = 336.0f;
		ProParm.gain_lmf = 0.0f;
		ProParm.currentQ_lmf = 1.0f;

		ProParm.freq_hmf = 1600.0f;
		ProParm.gain_hmf = 0.0f;
		ProParm.currentQ_hmf = 1.0f;

		ProParm.freq_hf = 8300.0f;
		ProParm.gain_hf = 0.0f;
		ProParm.currentQ_hf = 1.0f;

		ProParm.freq_lpf = 20000.0f;

		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.8f;
		ProParm.gate_range_hidden = false;
		// The gate values match default_Device: attack 1, hold 0, decay 15.5.
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gate_by_pass_reset = false;

		// The compressor values match default_Device and InitDevice_TF10_TF12: threshold -3, ratio
		// 3, attack 50, decay 200.
		ProParm.comp_thresh_reset = -3.0f;
		ProParm.comp_ratio_reset = 3.0f;
		ProParm.comp_attack_reset = 50.0f;
		ProParm.comp_decay_reset = 200.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;// 是否隐藏
		ProParm.comp_by_pass_reset = false;
		ProParm.comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;// 曲线模式
		// copy_omit_48v is written below, but config_gain, the trims, delay and pan are not, so
		// they keep whatever values they already held.
		ProParm.compMode_hidden = false;// 是否隐藏

		// //////////////////////////////////////////
		// 编辑复制-通道配置
		ProParm.copy_omit_48v = false;

	}
}
