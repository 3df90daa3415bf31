package com.mob.ui.noviceaward;

public final class R {
	public static final class drawable {
		public static final int drawable01 = 2131231156;
		public static final int drawable02 = 2131231157;
		public static final int drawable03 = 2131231158;
		public static final int drawable04 = 2131231159;
		public static final int drawable05 = 2131231160;
		public static final int drawable06 = 2131231161;
		public static final int drawable07 = 2131231162;
		public static final int drawable08 = 2131231163;
		public static final int drawable09 = 2131231227;
		public static final int drawable10;
		public static final int drawable11;
		public static final int drawable12;
		public static final int drawable13;
		public static final int drawable14 = 2131231358;
		public static final int drawable15;
		public static final int drawable16;
		public static final int drawable17 = 2131231751;
		public static final int drawable18 = 2131231752;
		public static final int drawable19 = 2131231753;
		public static final int drawable20 = 2131231754;
		public static final int drawable21 = 2131231755;
		public static final int drawable22 = 2131231756;
		public static final int drawable23 = 2131231757;
		public static final int drawable24 = 2131231758;
		public static final int drawable25 = 2131231759;
		public static final int drawable26 = 2131231760;
		public static final int drawable27 = 2131231761;
		public static final int drawable28;
		public static final int drawable29;
		public static final int drawable30;
		public static final int drawable31;
		public static final int drawable32 = 2131231766;
		public static final int drawable33 = 2131231767;
		public static final int drawable34 = 2131231868;
		public static final int drawable35 = 2131232363;
		public static final int drawable36 = 2131232364;
		public static final int drawable37 = 2131232365;
		public static final int drawable38 = 2131232366;
		public static final int drawable39 = 2131232367;

		public static final int novice_benefit_icon_1=0x7f080779;
		public static final int novice_benefit_icon_2=0x7f08077a;
		public static final int novice_benefit_icon_3=0x7f08077b;
		public static final int novice_benefit_icon_4=0x7f08077c;
		public static final int ic_novice_task_locked=0x7f08077d;
		public static final int ic_novice_task_claim=0x7f08077e;
		public static final int ic_novice_task_go=0x7f08077f;
		public static final int ic_novice_task_go_past=0x7f080780;
		public static final int ic_novice_task_done=0x7f080781;
		public static final int ic_novice_task_pending=0x7f080782;
		static {
			drawable10 = 2131231354;
			drawable11 = 2131231355;
			drawable12 = 2131231356;
			drawable13 = 2131231357;
			drawable15 = 2131231749;
			drawable16 = 2131231750;
			drawable28 = 2131231762;
			drawable29 = 2131231763;
			drawable30 = 2131231764;
			drawable31 = 2131231765;
		}
	}

	public static final class id {
		public static final int id01;
		public static final int id02;
		public static final int id03;
		public static final int id04;
		public static final int id05;
		public static final int id06;
		public static final int id07;
		public static final int id08;
		public static final int id09;
		public static final int id10;
		public static final int id11;
		public static final int id12;
		public static final int id13;
		public static final int id14;
		public static final int id15;
		public static final int id16;
		public static final int id17;
		public static final int id18;
		public static final int id19;
		public static final int id20;
		public static final int id21;
		public static final int id22;
		public static final int id23;
		public static final int id24;
		public static final int id25;
		public static final int id26;
		public static final int id27;
		public static final int id28;
		public static final int id29;
		public static final int id30;
		public static final int id31;
		public static final int id32;
		public static final int id33;
		public static final int id34;
		public static final int id35;
		public static final int id36;
		public static final int id37;
		public static final int id38;
		public static final int id39;
		public static final int id40;
		public static final int id41;
		public static final int id42;
		public static final int id43;
		public static final int id44;
		public static final int id45;
		public static final int id46;
		public static final int id47;
		public static final int id48;
		public static final int id49;
		public static final int id50;
		public static final int id51;
		public static final int id52;
		public static final int id53;
		public static final int id54;
		public static final int id55;
		public static final int id56;
		public static final int id57;
		public static final int id58;
		public static final int id59;
		public static final int id60;
		public static final int id61;
		public static final int id62;

		static {
			id01 = 2131296731;
			id02 = 2131296732;
			id03 = 2131296834;
			id04 = 2131297244;
			id05 = 2131297245;
			id06 = 2131297246;
			id07 = 2131297247;
			id08 = 2131297248;
			id09 = 2131297249;
			id10 = 2131297250;
			id11 = 2131297251;
			id12 = 2131297252;
			id13 = 2131297253;
			id14 = 2131297254;
			id15 = 2131297255;
			id16 = 2131297256;
			id17 = 2131297257;
			id18 = 2131297258;
			id19 = 2131297259;
			id20 = 2131297260;
			id21 = 2131297325;
			id22 = 2131297326;
			id23 = 2131297327;
			id24 = 2131298061;
			id25 = 2131298284;
			id26 = 2131298285;
			id27 = 2131298353;
			id28 = 2131298354;
			id29 = 2131298355;
			id30 = 2131298356;
			id31 = 2131298357;
			id32 = 2131298693;
			id33 = 2131298694;
			id34 = 2131298695;
			id35 = 2131298696;
			id36 = 2131298697;
			id37 = 2131298698;
			id38 = 2131298699;
			id39 = 2131298700;
			id40 = 2131298701;
			id41 = 2131298702;
			id42 = 2131298703;
			id43 = 2131298704;
			id44 = 2131298705;
			id45 = 2131298706;
			id46 = 2131298707;
			id47 = 2131298708;
			id48 = 2131298709;
			id49 = 2131298710;
			id50 = 2131298711;
			id51 = 2131298712;
			id52 = 2131298713;
			id53 = 2131298714;
			id54 = 2131298715;
			id55 = 2131298804;
			id56 = 2131298806;
			id57 = 2131299113;
			id58 = 2131299114;
			id59 = 2131299115;
			id60 = 2131299116;
			id61 = 2131299117;
			id62 = 2131299118;
		}
	}

	public static final class layout {
		public static final int layout01;
		public static final int layout02;
		public static final int layout03;
		public static final int layout04;
		public static final int layout05;
		public static final int layout06;
		public static final int layout07;
		public static final int layout08;
		public static final int layout09;
		public static final int layout10;
		public static final int layout11;

		static {
			layout01 = 2131492911;
			layout02 = 2131493119;
			layout03 = 2131493120;
			layout04 = 2131493121;
			layout05 = 2131493144;
			layout06 = 2131493145;
			layout07 = 2131493205;
			layout08 = 2131493206;
			layout09 = 2131493207;
			layout10 = 2131493208;
			layout11 = 2131493209;
		}
	}

	public static final class string {
		public static final int string01;
		public static final int string02;
		public static final int string03;
		public static final int string04 = 2131755653;
		public static final int string05 = 2131755654;
		public static final int string06 = 2131755655;
		public static final int string07;
		public static final int string08 = 2131755657;
		public static final int string09;
		public static final int string10 = 2131755659;
		public static final int string11;
		public static final int string12;
		public static final int string13;
		public static final int string14;
		public static final int string15;
		public static final int string16;
		public static final int string17 = 2131755666;
		public static final int string18 = 2131755667;
		public static final int string19;
		public static final int string20;
		public static final int string21;
		public static final int string22;
		public static final int string23;
		public static final int string24 = 2131755673;
		public static final int string25 = 2131755674;

		public static final int novice_benefit_text_1=0x7f10041f;
		public static final int novice_benefit_text_2=0x7f100420;
		public static final int novice_benefit_text_3=0x7f100421;
		public static final int novice_benefit_text_4=0x7f100422;
		public static final int novice_award_flipper_item=0x7f100423;
		public static final int novice_award_day_title=0x7f100424;
		public static final int novice_award_title_day3=0x7f100425;
		public static final int novice_award_hint_day3=0x7f100426;
		public static final int novice_award_title_day7=0x7f100427;
		public static final int novice_award_hint_day7=0x7f100428;
		public static final int novice_award_title_day14=0x7f100429;
		public static final int novice_award_hint_day14=0x7f10042a;
		public static final int novice_task_progress=0x7f10042b;
		public static final int novice_task_reward=0x7f10042c;
		public static final int novice_award_reward=0x7f10042d;
		public static final int novice_award_times_reward=0x7f10042e;
		static {
			string01 = 2131755650;
			string02 = 2131755651;
			string03 = 2131755652;
			string07 = 2131755656;
			string09 = 2131755658;
			string11 = 2131755660;
			string12 = 2131755661;
			string13 = 2131755662;
			string14 = 2131755663;
			string15 = 2131755664;
			string16 = 2131755665;
			string19 = 2131755668;
			string20 = 2131755669;
			string21 = 2131755670;
			string22 = 2131755671;
			string23 = 2131755672;
		}
	}
	public static final class dimen {
		public static final int novice_award_enter_offset=0x7f070583;
		public static final int novice_award_reward_dialog_width=0x7f070584;
		public static final int novice_award_reward_dialog_height=0x7f07057e;
		public static final int margin_first_item_top=0x7f07057f;
		public static final int margin_item_top=0x7f070580;
		public static final int novice_award_times_dialog_width=0x7f070581;
		public static final int novice_award_times_dialog_height=0x7f070582;
	}
	public static final class raw {
		public static final int app_click=0x7f0f0001;
	}
}
