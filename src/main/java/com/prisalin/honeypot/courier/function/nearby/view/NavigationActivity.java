/*
 * Lets the user pick a map app to get a route from a start point to an end point passed in the
 * launching intent. initViews reads the start and end coordinates and names, lists the three
 * supported map apps, and keeps only those whose package is installed; if none is installed, the
 * full list is shown instead. Tapping an installed entry opens that app through its URI scheme,
 * tapping an entry in the fallback list opens its download page in a browser, and either way the
 * screen then closes without an exit animation.
 */
package com.prisalin.honeypot.courier.function.nearby.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.nearby.adapter.NavigationAdapter;
import com.prisalin.honeypot.courier.function.nearby.bean.Navigation;
import com.prisalin.honeypot.courier.utils.baseutils.Util;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView navigationLv;

    /**
     * All supported apps in display order; this list backs the view only when none of them is
     * installed.
     */
    private List<Navigation> navigationList = new ArrayList<Navigation>();
    private String baiduPack = "com.baidu.BaiduMap";
    private String gaodePack = "com.autonavi.minimap";
    private String tenxunPack = "com.tencent.map";

    private NavigationAdapter adapter;
    /**
     * Installed subset of navigationList in the same order; when it is non-empty, the adapter and
     * the click positions both refer to this list.
     */
    private List<Navigation> existNavigationList = new ArrayList();
    protected Activity self = this;
    /**
     * Coordinates are kept as the strings received and pasted into the URIs unchanged; toGaoDeMap
     * and toTenXunMap also parse them as doubles.
     */
    private String startLat, startLon, endLat, endLon;
    private String startName, endName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_activity);
        initViews();
    }

    public void initViews() {
        // Extras par5 and par6 are the start latitude and longitude, par2 and par3 the end ones,
        // par4 the start name and par1 the end name; any missing extra is null.
        startLat = getIntent().getStringExtra("par5");
        startLon = getIntent().getStringExtra("par6");
        endLat = getIntent().getStringExtra("par2");
        endLon = getIntent().getStringExtra("par3");
        startName = getIntent().getStringExtra("par4");
        endName = getIntent().getStringExtra("par1");
        navigationLv = (ListView) findViewById(R.id.navigationLv);
        // The id strings 0, 1 and 2 are what onItemClick matches to choose the launch method.
        Navigation n1 = new Navigation("0", "高德地图", gaodePack, "https://mobile.amap.com/");
        Navigation n2 = new Navigation("1", "百度地图", baiduPack, "http://map.baidu.com/zt/client/index/");
        Navigation n3 = new Navigation("2", "腾讯地图", tenxunPack, "http://mapdownload.map.qq.com");
        navigationList.add(n1);
        navigationList.add(n2);
        navigationList.add(n3);

        for (Navigation n : navigationList) {
            if (isAvilible(self, n.getPack())) {
                existNavigationList.add(n);
            }
        }

        // Whichever list is given to the adapter must be the one onItemClick indexes; both places
        // use the same emptiness test.
        if (existNavigationList.size() > 0) {
            adapter = new NavigationAdapter(existNavigationList, self);
        } else {
            adapter = new NavigationAdapter(navigationList, self);
        }
        navigationLv.setAdapter(adapter);
        navigationLv.setOnItemClickListener(this);
        // Both the outer layout and the dismiss text close the screen, as onClick shows.
        findViewById(R.id.navigationLin).setOnClickListener(this);
        findViewById(R.id.dismissTex).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismissTex:
                finish();
                break;
            case R.id.navigationLin:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that no closing transition plays; every close path in this
        // activity goes through this method.
        overridePendingTransition(0, 0);
    }

    /**
     * 判断某个应用程序是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    private boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从packageInfos中将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            // A null package list leaves packageNames empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有true，没有false
        return packageNames.contains(packageName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When nothing is installed, the clicked position indexes navigationList and that entry's
        // download URL is opened.
        if (existNavigationList.size() <= 0) {
            Util.openBrowserUpdate(
                    navigationList.get(position).getApkUrl(),
                    self);
        } else {
            // An id outside 0 to 2 launches nothing, but the screen still closes below.
            if (existNavigationList.get(position).getId().equals("0")) {
                toGaoDeMap();
            } else if (existNavigationList.get(position).getId().equals("1")) {
                toBaiduMap();
            } else if (existNavigationList.get(position).getId().equals("2")) {
                toTenXunMap();
            }
        }
        // The screen closes after every tap, whether or not an app was started.
        finish();
    }


    private void toBaiduMap() {
        Intent intent = new Intent();
        // Only the names are URI-encoded; the coordinates go in as received. No package is set, so
        // any app that handles this scheme may answer, and if none does, startActivity throws
        // ActivityNotFoundException.
        intent.setData(Uri.parse("baidumap://map/direction?region=0&origin=name:" + Uri.encode(startName) + "|latlng:" + startLat + "," + startLon + "&destination=name:" + Uri.encode(endName) + "|latlng:" + endLat + "," + endLon + "&mode=walking"));
        startActivity(intent); // 启动调用
    }

    private void toGaoDeMap() {
        // Both coordinates must be numeric strings: a null extra makes parseDouble throw
        // NullPointerException and other text throws NumberFormatException, before any intent is
        // built.
        Util.Convert_GCJ02_To_BD09(Double.parseDouble(startLat), Double.parseDouble(startLon));
        Util.Convert_GCJ02_To_BD09(Double.parseDouble(endLat), Double.parseDouble(endLon));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse("androidamap://route?sourceApplication=BaiduNavi&slat=" + startLat + "&slon=" + startLon + "&sname=" + Uri.encode(startName) + "&dlat=" + endLat + "&dlon=" + endLon + "&dname=" + Uri.encode(endName) + "&dev=0&t=4");
        intent.setData(uri);
        // Unlike the other two launchers, this one pins the target package and adds the default
        // category, so only that installed app can receive the route.
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        this.startActivity(intent);
    }

    private void toTenXunMap() {
        Util.Convert_GCJ02_To_BD09(Double.parseDouble(startLat), Double.parseDouble(startLon));
        Util.Convert_GCJ02_To_BD09(Double.parseDouble(endLat), Double.parseDouble(endLon));
        Intent intent = new Intent();
        // As in toBaiduMap, only the place names are encoded and no package is set.
        intent.setData(Uri.parse("qqmap://map/routeplan?type=walk&from=" + Uri.encode(startName) + "&fromcoord=" + startLat + "," + startLon + "&to=" + Uri.encode(endName) + "&tocoord=" + endLat + "," + endLon + "&policy=1&referer=myapp"));
        startActivity(intent); // 启动调用
    }

}
