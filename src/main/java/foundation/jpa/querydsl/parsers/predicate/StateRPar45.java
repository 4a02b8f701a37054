/*
 * Parser state reached once a closing parenthesis has been shifted on top of an expression, an
 * opening parenthesis and a token, so the four newest stack entries read Token, LPar, Expression,
 * RPar, oldest first. For every lookahead kind it overrides, it reduces those four entries in one
 * step. The factory's is2 builds one expression from them, and the state lying beneath the Token
 * receives it through visitAtomicExpressionOfAny. The state returned by that call then receives
 * the same lookahead. Nothing is removed in place: popping happens by resuming from the state four
 * links down, and the lookahead is never consumed here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters spell out the exact shape of the four entries, so each getPrev()
 * chain returns a typed node without casts; the outermost wildcard is the state that resumes after
 * the reduction.
 */
public class StateRPar45 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * Links RPar s on top of chain p, which must already hold the Expression, LPar and Token
     * entries; the factory is kept for building the reduced node.
     */
    public StateRPar45(QueryRules factory, RPar s, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p) {
        super(factory, s, p);
    }

    /**
     * Worked trace: with stack [S0, t, '(', e, ')'] and lookahead '=', is2(t, '(', e, ')') yields
     * one expression E, S0.visitAtomicExpressionOfAny(E) yields a state S1, and S1.visitEqual('=')
     * continues the parse from there.
     */
    @Override
    public State visitEqual(Equal s) throws UnexpectedInputException {
        // The reduction must finish before the lookahead is visited, because only the state
        // returned for the reduced expression knows whether an Equal may follow; visiting it
        // directly here would still see the bare RPar on top.
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitEqual(s);
    }

    /**
     * Same reduce-then-forward route; this method raises no exception of its own, so an
     * UnexpectedInputException can only come out of the calls it makes.
     */
    @Override
    public State visitExclEqual(ExclEqual s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitExclEqual(s);
    }

    /**
     * Four getPrev() calls reach the state under the Token, three reach the Token entry itself;
     * the arguments to is2 are passed in stack order, oldest first.
     */
    @Override
    public State visitIs(Is s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitIs(s);
    }

    /**
     * All four nodes are read before any new state is created, so is2 sees exactly the entries
     * that stack() would report.
     */
    @Override
    public State visitNot(Not s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitNot(s);
    }

    /**
     * The lookahead object s is forwarded as the same instance, not rebuilt, after the reduction.
     */
    @Override
    public State visitIn(In s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitIn(s);
    }

    /**
     * Tilda takes the same path; the choice of what happens to it is left wholly to the state
     * returned by the reduction.
     */
    @Override
    public State visitTilda(Tilda s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitTilda(s);
    }

    /**
     * The ordering comparisons below differ only in the final visit call that re-dispatches the
     * lookahead.
     */
    @Override
    public State visitGt(Gt s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitGt(s);
    }

    @Override
    public State visitLt(Lt s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitLt(s);
    }

    @Override
    public State visitGtEqual(GtEqual s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitGtEqual(s);
    }

    @Override
    public State visitLtEqual(LtEqual s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitLtEqual(s);
    }

    /**
     * A further RPar is not matched against anything here; after the reduction it goes to the
     * state returned for the reduced expression, which accepts or rejects it.
     */
    @Override
    public State visitRPar(RPar s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitRPar(s);
    }

    /**
     * Or forces the four entries to collapse before any lower state sees the connective.
     */
    @Override
    public State visitOr(Or s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitOr(s);
    }

    /**
     * And is handled identically to Or; no precedence is decided in this state.
     */
    @Override
    public State visitAnd(And s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitAnd(s);
    }

    /**
     * Plus, Minus, Star and Sl below all reduce first and then forward the operator unchanged.
     */
    @Override
    public State visitPlus(Plus s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitPlus(s);
    }

    @Override
    public State visitMinus(Minus s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitMinus(s);
    }

    @Override
    public State visitStar(Star s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitStar(s);
    }

    @Override
    public State visitSl(Sl s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitSl(s);
    }

    @Override
    public State visitToken(@Named("%") Token s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitToken(s);
    }

    /**
     * Dot also triggers the reduction; the next state receives it with the reduced expression
     * already in place.
     */
    @Override
    public State visitDot(Dot s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitDot(s);
    }

    /**
     * Comma reduces as well; whether a list continues is decided by the state that receives it.
     */
    @Override
    public State visitComma(Comma s) throws UnexpectedInputException {
        return
            getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
                getFactory().
                is2(
                    getPrev().getPrev().getPrev().getNode(),
                    getPrev().getPrev().getNode(),
                    getPrev().getNode(),
                    getNode()
                )
            ).visitComma(s);
    }

    /**
     * Returns the four nodes in the same oldest-first order used for is2 (Token, LPar, Expression,
     * RPar); states below the Token are not included.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries, though
        // they can replace elements.
        return Arrays.asList(
            getPrev().getPrev().getPrev().getNode(),
            getPrev().getPrev().getNode(),
            getPrev().getNode(),
            getNode()
        );
    }
}
