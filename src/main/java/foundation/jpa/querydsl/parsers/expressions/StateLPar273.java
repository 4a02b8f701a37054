/*
 * Parser state 273 handles an LPar that follows an In, which follows a Not on top of an Expression
 * entry, so the parse stack reads expression, Not, In, LPar. From here the parser accepts a
 * comma-separated list of expressions. An RPar that arrives right away is first turned into an
 * empty list, while the other visit methods shift either a list or a symbol that begins or forms
 * an expression. Each shift builds a new state holding the shared factory and this state as its
 * predecessor. stack() walks three prev links back to report all four entries.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

//state: 273
public class StateLPar273 extends
        StackState<
                LPar,
                StackState<
                        In,
                        StackState<
                                Not,
                                StackState<
                                        Expression<?>,
                                        ? extends State
                                >
                        >
                >
        >
{
    /**
     * The nested generic type of prev fixes the shape In over Not over Expression at compile time,
     * which lets stack() walk back without casts.
     */
    public StateLPar273(
            SelectRules factory,
            LPar node,
            StackState<
                    In,
                    StackState<
                            Not,
                            StackState<
                                    Expression<?>,
                                    ? extends State
                            >
                    >
            > prev
    ){
        super(factory, node, prev);
    }

    // An immediate RPar means an empty list: reduce it first, then shift the RPar.
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The value from CommaSeparated.Rules.is() becomes the list node of state 26, and that
        // state's visitRPar consumes the parenthesis. The returned state therefore comes after
        // both the empty list and the RPar, and any UnexpectedInputException it throws propagates
        // unchanged.
        return visitCommaSeparatedListOfExpressionOfAny(
                CommaSeparated.Rules.<Expression<?>>is()
        ).visitRPar(symbol);
    }

    /**
     * State 26 is the only successor for a finished list here. The empty-list path above and a
     * list built from items both continue from it.
     */
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol){
        return new StateCommaSeparatedListOfExpressionOfAny26(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * A non-empty list in progress goes to state 1, the same successor used by StateLPar275 and
     * StateLPar276. Of these three LPar states, only the finished-list target (26, 27, 28)
     * differs.
     */
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol){
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * The expression-level targets from here down match those of StateLPar275 and StateLPar276
     * exactly, so changing one of those successor states affects all three contexts.
     */
    public State visitExpressionOfAny(Expression<?> symbol){
        return new StateExpressionOfAny10(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitCase(Case symbol){
        return new StateCase10(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Each precedence level, from logical or down to atomic, has its own successor, because an
     * expression reduced at any level may be shifted at this point.
     */
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol){
        return new StateLogicalOrExpressionOfAny10(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitLogicalAndExpressionOfAny(Expression<?> symbol){
        return new StateLogicalAndExpressionOfAny11(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * A Not seen here is a new prefix inside the parentheses and goes to StateNot14. The Not below
     * the In is untouched.
     */
    public State visitNot(Not symbol){
        return new StateNot14(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitRelationalExpressionOfAny(Expression<?> symbol){
        return new StateRelationalExpressionOfAny12(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitAdditiveExpressionOfAny(Expression<?> symbol){
        return new StateAdditiveExpressionOfAny19(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol){
        return new StateMultiplicativeExpressionOfAny21(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol){
        return new StateUnaryExpressionOfAny27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitMinus(Minus symbol){
        return new StateMinus30(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol){
        return new StateAtomicExpressionOfAny27(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * A nested LPar goes to StateLPar49, adding a further LPar entry on top of this one.
     */
    public State visitLPar(LPar symbol){
        return new StateLPar49(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitIdentifier(Identifier symbol){
        return new StateIdentifier29(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$(@Named("count") Token symbol){
        return new StateToken$$27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$$(@Named("sum") Token symbol){
        return new StateToken$$$27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$$$(@Named("avg") Token symbol){
        return new StateToken$$$$27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$$$$(@Named("min") Token symbol){
        return new StateToken$$$$$27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitToken$$$$$$(@Named("max") Token symbol){
        return new StateToken$$$$$$27(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Java chooses among the Object, Double, Long and String overloads from the argument's static
     * type at compile time, not from its runtime class.
     */
    public State visitObject(Object symbol){
        return new StateObject27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitDouble(Double symbol){
        return new StateDouble27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitLong(Long symbol){
        return new StateLong27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitString(String symbol){
        return new StateString27(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * True and False are distinct symbol classes rather than Boolean values, so each has its own
     * visit method and successor.
     */
    public State visitTrue(True symbol){
        return new StateTrue27(
                getFactory(),
                symbol,
                this
        );
    }

    public State visitFalse(False symbol){
        return new StateFalse27(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Each step narrows the generic type by one level. curNode is the In entry, iN is the Not
     * entry, and iRelationalExpressionOfAny is the Expression entry.
     */
    public List<Object> stack(){
        StackState<
                In,
                StackState<
                        Not,
                        StackState<
                                Expression<?>,
                                ? extends State
                        >
                >
        > curNode = getPrev();
        StackState<
                Not,
                StackState<
                        Expression<?>,
                        ? extends State
                >
        > iN = curNode.getPrev();
        StackState<
                Expression<?>,
                ? extends State
        > iRelationalExpressionOfAny = iN.getPrev();
        // The order is oldest first. For a stack built from expression, Not, In and LPar, the
        // result is [expression, Not, In, LPar], and it is a fixed-size list from Arrays.asList.
        return Arrays.asList(
                iRelationalExpressionOfAny.getNode(),
                iN.getNode(),
                curNode.getNode(),
                getNode()
        );
    }
}
