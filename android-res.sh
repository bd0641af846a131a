#!/bin/sh
# Called by the pom at generate-sources:  sh android-res.sh <basedir> <build dir>
# Reads <build dir>/aars.txt (':'-separated .aar paths written by dependency:build-classpath) and
#  1. unpacks each AAR; its classes.jar (+ libs/*.jar) go into target/classes (javac cannot read .aar)
#  2. patches AAPT2-only syntax in the AARs' res/ that Debian's aapt v1 rejects
#  3. aapt: src/main/res + every AAR's res/ -> target/resources.ap_, app R.java, R.txt
#  4. one R.java per AAR package with just the symbols of that AAR's R.txt (ids from the app's R.txt)
#  5. writes com/android/tools/test_config.properties for Robolectric's binary resources mode
# uCrop and the old support library it is built on give only their classes: their resources clash with AndroidX.
# The web pages module's R (com.eldero.android.weexlib.R) is generated from the app's resources.
set -e
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
APK=$T/resources.ap_
CFG=$T/test-classes/com/android/tools/test_config.properties
# up to date when nothing in src/main (except java/), the AAR list or this script is newer than the apk
if [ -f "$CFG" ] && [ -f "$APK" ] && [ -z "$(find "$B/src/main" "$T/aars.txt" "$0" -path "$B/src/main/java" -prune -o -newer "$APK" -print | head -1)" ]; then
  exit 0
fi
rm -rf "$T/aar" "$GEN" "$APK" "$T/classes"
mkdir -p "$T/aar" "$GEN" "$T/classes" "$(dirname "$CFG")"
RES=""; ASSETS=""
[ -d "$B/src/main/assets" ] && ASSETS="-A $B/src/main/assets"
for a in $(tr ':' ' ' < "$T/aars.txt"); do
  d="$T/aar/$(basename "$a" .aar)"
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  case "$a" in */com/android/support/*|*/com/yalantis/*) continue;; esac
  if [ -d "$d/res" ]; then
    # <id name=".."/> -> <item type="id" ../>; no format= on android: attrs; <dimen>30%</dimen> -> fraction item
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s/<id\b/<item type="id"/g; s/<\/id>/<\/item>/g;
      s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g;
      s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;
      s/<dimen name="([^"]+)">([-0-9.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;' {} +
    # aapt v1 cannot resolve forward @id/ references (layouts, constraint sets): make them @+id/
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    RES="$RES -S $d/res"
  fi
  if [ -d "$d/assets" ]; then ASSETS="$ASSETS -A $d/assets"; fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then cat "$d/R.txt" >> "$T/aar/$p.R.txt"; fi
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $RES \
  $ASSETS \
  -I "$FW" --extra-packages com.eldero.android.weexlib -J "$GEN" --output-text-symbols "$T/aar" -F "$APK.tmp"
for f in "$T"/aar/*.R.txt; do
  [ -f "$f" ] || continue
  perl -e '
    my ($app, $pkg, $lib, $gen) = @ARGV; my (%val, %seen, %cls);
    open(A, $app) or die; while (<A>) { chomp; my ($jt, $t, $n, $v) = split / /, $_, 4; $val{"$t $n"} = "$jt $v"; }
    open(L, $lib) or die; while (<L>) { my (undef, $t, $n) = split / /; my $k = "$t $n";
      next if $seen{$k}++ or !defined $val{$k}; my ($jt, $v) = split / /, $val{$k}, 2;
      push @{$cls{$t}}, "    public static final $jt $n = $v;\n"; }
    (my $dir = "$gen/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $dir);
    open(O, ">$dir/R.java") or die; print O "package $pkg;\n\npublic final class R {\n";
    print O "  public static final class $_ {\n", @{$cls{$_}}, "  }\n" for sort keys %cls;
    print O "}\n";' "$T/aar/R.txt" "$(basename "$f" .R.txt)" "$f" "$GEN"
done
cat > "$CFG" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
P
mv "$APK.tmp" "$APK"
