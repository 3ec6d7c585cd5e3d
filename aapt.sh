# Run by Maven before compiling: puts the AARs' classes on the class path, compiles their resources and
# the app's with aapt into R classes and target/resources.ap_, and points Robolectric at them.
set -e
cd target
rm -rf aar-x gen
mkdir -p aar-x gen test-classes/com/android/tools
for a in aar/*.aar; do
  d=aar-x/$(basename $a .aar)
  unzip -qo $a -d $d
  out=classes
  case $a in *monitor*) out=test-classes ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out; done
  [ -d $d/res ] || continue
  rm -rf $d/res/*-v3[0-9]
  find $d/res -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#' {} +
  res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J gen -F resources.ap_
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zalbezo.duomi\n' \
  $PWD/../src/main/AndroidManifest.xml $PWD/resources.ap_ > test-classes/com/android/tools/test_config.properties
