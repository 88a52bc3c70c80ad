package com.a.plkfflkuss;

import android.content.Context;
import android.util.Log;

import com.a.util.SPUtil;

public class ChggTakeValueDeal {
	public static ChggTakeValueDeal instance;
	Context context;
	public int GDOpen=0;
	public int GGType=0;
	
	public static ChggTakeValueDeal getInstance(){
		if(instance==null){
			instance=new ChggTakeValueDeal();
		}
		
		return instance;
	}
	public void init(Context context1){
		System.out.println("====处理广告值====");
		String Um_Number=SPUtil.getValue(context1, "realNum", "0");
		// 从realNum中取GD和GG后面的一位数字
		Printlog( ",realNum:" + Um_Number);
		context=context1;

		int si=Um_Number.indexOf("GD");
		if(si!=-1){
			String GDOpen_Str=Um_Number.substring(si+2,si+3);
			GDOpen=Integer.valueOf(GDOpen_Str);
			Printlog(si+",GDOpen:"+GDOpen);
		}
		int si_gg=Um_Number.indexOf("GG");
		if((si_gg!=-1)){
			String GGType_Str=Um_Number.substring(si_gg+2,si_gg+3);
			GGType=Integer.valueOf(GGType_Str);

			Printlog(si_gg+",GGType:"+GGType);
		}

	}
	public int getUmNumeLen(String str){
		int n=0;
		String[] numa={"0","1","2","3","4","5","6","7","8","9"};
		
		for(int i=0;i<str.length();i++){
			String ti=str.substring(i, i+1);
			boolean isCheck=false;
			n=i;
			
			for(int j1=0;j1<numa.length;j1++){// 判断当前字符是否为数字
					if(ti.equals(numa[j1])){
						isCheck=true;
						break;
					}
			}
			
			if(!isCheck){
				return n;
			}
			
		}
		
		n=n+1;
		return n;
	}
	public int getGGType(){
		return GGType;
	}

	public int getGDOpen(){
		return GDOpen;
	}
	
	public void Printlog(String msg) {
		Log.i("print", msg);
	}
	
}
