/*
 * Parser state 276 handles the same stack shape as StateLPar275: an LPar on an Identifier on a Dot
 * on an Expression entry. It accepts a comma-separated list of expressions, and an immediate RPar
 * is first turned into an empty list. Its transitions match StateLPar275 except that a finished
 * list goes to state 28 rather than 27. Each visit method shifts one symbol into a new state that
 * keeps the shared factory and this state as predecessor. stack() walks three prev links to report
 * all four entries.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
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

//state: 276
public class StateLPar276 extends
        StackState<
                LPar,
                StackState<
                        Identifier,
                        StackState<
                                Dot,
                                StackState<
                                        Expression<?>,
                                        ? extends State
                                >
                        >
                >
        >
{
    /**
     * prev must be an Identifier entry whose chain continues with a Dot and then an Expression.
     * The generic type enforces this shape, so stack() needs no casts.
     */
    public StateLPar276(
            SelectRules factory,
            LPar node,
            StackState<
                    Identifier,
                    StackState<
                            Dot,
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
        // The value from CommaSeparated.Rules.is() is shifted into state 28, and that state's
        // visitRPar consumes the parenthesis. The returned state follows both, and any
        // UnexpectedInputException from it propagates unchanged.
        return visitCommaSeparatedListOfExpressionOfAny(
                CommaSeparated.Rules.<Expression<?>>is()
        ).visitRPar(symbol);
    }

    /**
     * State 28 is the only finished-list successor in this state. Both the empty-list path above
     * and a list built from items continue from here, and this target is what separates this class
     * from StateLPar275.
     */
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol){
        return new StateCommaSeparatedListOfExpressionOfAny28(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * A non-empty list in progress goes to state 1, shared with StateLPar273 and StateLPar275.
     */
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol){
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * From here down, every target matches StateLPar273 and StateLPar275, so editing any of these
     * successor states changes all three contexts at once.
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
     * Each precedence level, from logical or down to atomic, gets its own successor, because an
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
     * A Not here begins a new prefix inside the parentheses and goes to StateNot14.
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
     * A nested LPar goes to StateLPar49 and stacks another LPar entry above this one.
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
     * The Object, Double, Long and String overloads are resolved from the argument's static type
     * at compile time, not its runtime class.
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
     * visit method.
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

    public List<Object> stack(){
        // curNode is the Identifier entry, iDot is the Dot entry and iAtomicExpressionOfAny is the
        // Expression entry. Each getPrev() call removes one level of the nested generic type.
        StackState<
                Identifier,
                StackState<
                        Dot,
                        StackState<
                                Expression<?>,
                                ? extends State
                        >
                >
        > curNode = getPrev();
        StackState<
                Dot,
                StackState<
                        Expression<?>,
                        ? extends State
                >
        > iDot = curNode.getPrev();
        StackState<
                Expression<?>,
                ? extends State
        > iAtomicExpressionOfAny = iDot.getPrev();
        // The order is oldest first. For a stack of expression, Dot, Identifier and LPar, the
        // result is [expression, Dot, Identifier, LPar], as a fixed-size list from Arrays.asList.
        return Arrays.asList(
                iAtomicExpressionOfAny.getNode(),
                iDot.getNode(),
                curNode.getNode(),
                getNode()
        );
    }
}
